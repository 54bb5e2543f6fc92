// Stand-in for Mintegral's log helper (ad SDK): a debug line under a tag.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
