package app.flashcard;

/**
 * Shared stateless callback for ad setup; it ignores the initialization status.
 */
public final class FlashCardAdInitListener implements h.d.b.a.a.w.c {
    public static final FlashCardAdInitListener instance = new FlashCardAdInitListener();

    @Override
    public final void a(h.d.b.a.a.w.b_2 initializationStatus) {
    }
}
