// Stand-in for SafeDK's logger (ad-monitoring SDK, not rebuilt here): writes to the Android log.
package com.safedk.android.utils;

public class Logger {
    public static void d(String message) {
        android.util.Log.d("SafeDK", message);
    }
}
