// Stand-in for AppLovin's obfuscated custom-tab helper (ad SDK): its steps that the app's code calls have nothing behind them
// here.
package com.applovin.impl;

public class g1_2 {
    public static void a(g1_2 helper, java.util.List<?> urls, androidx.browser.customtabs.CustomTabsSession session) {
    }

    public static void b(g1_2 helper, h1_2 request, androidx.browser.customtabs.CustomTabsSession session) {
    }

    public static void c(g1_2 helper, com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl ad, android.app.Activity activity, android.net.Uri uri) {
    }

    public static void d(g1_2 helper, com.applovin.impl.adview.a controller, android.app.Activity activity, android.net.Uri uri) {
    }
}
