// Stand-in for Liftoff Monetize's platform service (ad SDK, not rebuilt here): it holds the
// application context that the SDK reads device details from.
package com.vungle.ads.internal.platform;

import android.content.Context;

public class PlatformService {
    public final Context context;

    public PlatformService(Context context) {
        this.context = context;
    }
}
