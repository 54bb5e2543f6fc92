// Stand-in for an obfuscated AppLovin ad view listener helper (ad SDK): its step that the app's code calls has nothing behind it here.
package com.applovin.impl;

public class x2_2 {
    public static void q(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad, com.applovin.adview.AppLovinAdView view, com.applovin.adview.AppLovinAdViewDisplayErrorCode code) {
    }
}
