// Stand-in for AppLovin MAX's fullscreen ad (ad SDK): its listener b_2's steps that the app's code
// calls have nothing behind them here.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static class b_2 {
        public static void a(b_2 listener, String adUnitId, com.applovin.mediation.MaxError error) {
        }

        public static void b(b_2 listener, com.applovin.impl.g3_2 ad, com.applovin.mediation.MaxAd maxAd) {
        }
    }

    public static void r(MaxFullscreenAdImpl ad, android.app.Activity activity, android.content.Context context, com.applovin.impl.i listener) {
    }

    public static void m(MaxFullscreenAdImpl ad, String placement, String customData, android.app.Activity activity) {
    }
}
