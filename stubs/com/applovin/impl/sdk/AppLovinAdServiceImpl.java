// Stand-in for AppLovin's ad service (ad SDK): its steps that the app's code calls have nothing behind them
// here.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void b(AppLovinAdServiceImpl service, AppLovinError error, com.applovin.sdk.AppLovinAdLoadListener listener) {
    }

    public static void f(AppLovinAdServiceImpl service, com.applovin.sdk.AppLovinAd ad, com.applovin.sdk.AppLovinAdLoadListener listener) {
    }
}
