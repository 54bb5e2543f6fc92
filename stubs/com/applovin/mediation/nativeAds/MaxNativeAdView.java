// Stand-in for AppLovin MAX's native ad view (ad SDK): its step that the app's code calls has nothing behind it here.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void c(MaxNativeAdView view) {
    }
}
