package app.flashcard;

/**
 * Callback with an empty body. It holds no state, so one shared INSTANCE serves every caller.
 */
public final class EmptyAdListener implements h.d.b.a.a.w.c
{
  public static final EmptyAdListener INSTANCE
          = new EmptyAdListener();

  @Override
  public final void a(h.d.b.a.a.w.b_2 it) {}
}
