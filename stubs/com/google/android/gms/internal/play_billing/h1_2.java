// Stand-in for an obfuscated class that R8 put in Play Billing's package for the app's shared log
// lines: k logs an error after its message, n logs a message and a name.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class h1_2 {
    private h1_2() {
    }

    public static void k(Throwable error, StringBuilder message, String tag) {
        message.append(error.getMessage());
        Log.e(tag, message.toString());
    }

    public static void n(String message, String name, String tag) {
        Log.e(tag, message + name);
    }
}
