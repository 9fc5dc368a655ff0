// Stand-in for Firebase Analytics: there is no analytics service here, so user properties are
// accepted and sent nowhere.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setUserProperty(String name, String value) {
    }
}
