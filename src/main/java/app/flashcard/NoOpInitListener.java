/*
 * A shared listener for Mobile Ads initialization that ignores the reported status. onCreateView
 * passes INSTANCE so it does not create a new listener each time.
 */
package app.flashcard;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpInitListener implements OnInitializationCompleteListener {
    public static final NoOpInitListener INSTANCE = new NoOpInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
