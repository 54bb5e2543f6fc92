// Stand-in for an obfuscated AppLovin fullscreen ad presenter (ad SDK): its step that the app's code calls has nothing behind it here.
package com.applovin.impl;

public class r2_2 {
    public static void c(r2_2 presenter, android.app.Activity activity, com.applovin.adview.AppLovinFullscreenAdViewObserver observer, android.view.ViewGroup container) {
    }
}
