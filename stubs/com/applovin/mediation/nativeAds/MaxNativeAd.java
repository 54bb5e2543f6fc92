// Stand-in for AppLovin MAX's native ad (ad SDK): the click listener that its views report to.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAd {
    public View.OnClickListener clickListener;
}
