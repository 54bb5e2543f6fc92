/*
 * Runnable that forwards one native-ad event, for a given ad and its info, to a static
 * LevelPlayNativeAd method chosen by the type code.
 */
package nativead;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdEventTask implements Runnable {
    public final AdInfo adInfo;
    public final int type;
    public final LevelPlayNativeAd nativeAd;

    public NativeAdEventTask(LevelPlayNativeAd levelPlayNativeAd, AdInfo adInfo, int type) {
        this.type = type;
        this.nativeAd = levelPlayNativeAd;
        this.adInfo = adInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 goes to d; every other value, not just 1, goes to f.
        switch (this.type) {
            case 0:
                LevelPlayNativeAd.d(this.nativeAd, this.adInfo);
                return;
            default:
                LevelPlayNativeAd.f(this.nativeAd, this.adInfo);
                return;
        }
    }
}
