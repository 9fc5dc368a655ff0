/*
 * Ignores the ad SDK's initialization result; FlashCardFragment passes this one shared instance
 * when it starts ads in onCreateView.
 */
package app.flashcard;

public final class FlashCardAdInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public static final FlashCardAdInitListener instance = new FlashCardAdInitListener();

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
    }
}
