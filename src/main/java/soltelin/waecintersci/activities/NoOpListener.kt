package soltelin.waecintersci.activities

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Passed where an initialization callback is required; the completion status is ignored.
 */
class NoOpListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus?) {
        // Nothing to do once the ads SDK has started
    }
}
