/*
 * Ignores the ad SDK's initialization result; TopicsFragment passes this one shared instance when
 * it starts ads in onCreateView.
 */
package app.flashcard;

public final class TopicsAdInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public static final TopicsAdInitListener instance = new TopicsAdInitListener();

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
    }
}
