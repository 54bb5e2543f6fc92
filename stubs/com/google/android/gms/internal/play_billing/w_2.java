// Stand-in for an obfuscated Play Billing class (billing library): j logs a warning with its cause.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class w_2 {
    private w_2() {
    }

    public static void j(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
