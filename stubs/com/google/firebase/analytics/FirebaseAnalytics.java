// Stand-in for Firebase Analytics' entry point (analytics SDK, not served here): one instance per
// process, over the measurement service stand-in, under the app id that the app's resources give
// ("google_app_id"), if any.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.D3_2;

/**
 * Has no logEvent or setUserProperty, unlike Firebase's class.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final D3_2 a;

    private FirebaseAnalytics(D3_2 service) {
        this.a = service;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            int id = app.getResources().getIdentifier("google_app_id", "string", app.getPackageName());
            instance = new FirebaseAnalytics(new D3_2(id == 0 ? null : app.getString(id)));
        }
        return instance;
    }
}
