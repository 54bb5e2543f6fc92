// Stand-in for AppLovin's native ad (ad SDK), which the app's code only hands on.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
