// Stand-in for AppLovin MAX's native ad view (ad SDK): c has nothing behind it here; b is the click
// step of a native ad's view, which hands the click to the ad's listener.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void c(MaxNativeAdView view) {
    }

    public static void b(MaxNativeAd ad, View view) {
        if (ad.clickListener != null) {
            ad.clickListener.onClick(view);
        }
    }
}
