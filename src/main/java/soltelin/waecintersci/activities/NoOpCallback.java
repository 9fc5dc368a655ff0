/*
 * Supplies one shared ads-initialization listener whose completion callback ignores the status, so
 * ad setup can start without any result handling.
 */
package soltelin.waecintersci.activities;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Ads initialization callback that ignores the result
public final class NoOpCallback implements OnInitializationCompleteListener {

    /**
     * Single shared instance that callers pass to the ads initializer instead of creating new
     * listeners.
     */
    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
