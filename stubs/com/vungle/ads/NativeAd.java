// Stand-in for Vungle's native ad (ad SDK): a is the click step of the ad's views, which hands the
// click to the ad's listener.
package com.vungle.ads;

import android.view.View;

public class NativeAd {
    public View.OnClickListener clickListener;

    public static void a(NativeAd ad, View view) {
        if (ad.clickListener != null) {
            ad.clickListener.onClick(view);
        }
    }
}
