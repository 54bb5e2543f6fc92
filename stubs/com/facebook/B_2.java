// Stand-in for the Facebook SDK's entry (obfuscated name, as the app was built against it): the
// application context that the SDK was initialised with.
package com.facebook;

import android.content.Context;

public final class B_2 {
    private static Context applicationContext;

    public static Context a() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
        return applicationContext;
    }

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
