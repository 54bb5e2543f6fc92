// Stand-in for an obfuscated Mintegral metrics class (ad SDK, not rebuilt here): c reports a
// tracker's metrics for a context, and there is no ad server here.
package com.mbridge.msdk.config.component.common.metrics;

import android.content.Context;

import com.mbridge.msdk.tracker.e;

public class a {
    public static void c(Context context, e tracker) {
    }
}
