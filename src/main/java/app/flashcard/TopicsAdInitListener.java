package app.flashcard;

/**
 * Shared stateless callback for ad setup; it ignores the initialization status.
 */
public final class TopicsAdInitListener implements h.d.b.a.a.w.c {
    public static final TopicsAdInitListener instance = new TopicsAdInitListener();

    @Override
    public final void a(h.d.b.a.a.w.b_2 initializationStatus) {
    }
}
