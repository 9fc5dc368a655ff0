/*
 * Shared stateless callback for Mobile Ads initialization that ignores the returned
 * InitializationStatus entirely.
 */
package app.flashcard;

public final class EmptyAdListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener
{
  public static final EmptyAdListener INSTANCE
          = new EmptyAdListener();

  @Override
  public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus it) {}
}
