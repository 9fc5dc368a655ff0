// Stand-in for Google Mobile Ads' InitializationStatus: the stand-in SDK reports no adapters.
package com.google.android.gms.ads.initialization;

/**
 * A memberless class here; the library's is an interface.
 */
public class InitializationStatus {
}
