package soltelin.waecintersci.activities;

import h.d.b.a.a.w.InitializationStatus;
import h.d.b.a.a.w.OnInitializationCompleteListener;

/**
 * Single shared listener that ignores the initialization status, so completion triggers nothing.
 */
public final class NoOpAdListener implements OnInitializationCompleteListener {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }

}
