// Stand-in for LevelPlay's native ad (ad SDK), with the obfuscated members that the app's code was
// built against: d tells the ad's listener of a click, f of an impression; e, a load failure, has no
// listener call here.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public interface Listener {
        void onAdClicked(LevelPlayNativeAd nativeAd, AdInfo adInfo);

        void onAdImpression(LevelPlayNativeAd nativeAd, AdInfo adInfo);
    }

    public final Listener listener;

    public LevelPlayNativeAd(Listener listener) {
        this.listener = listener;
    }

    public static void d(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
        nativeAd.listener.onAdClicked(nativeAd, adInfo);
    }

    public static void e(LevelPlayNativeAd nativeAd, com.ironsource.mediationsdk.logger.IronSourceError error) {
    }

    public static void f(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
        nativeAd.listener.onAdImpression(nativeAd, adInfo);
    }
}
