// Stand-in for an obfuscated AppLovin postback service (ad SDK): its steps that the app's code calls have nothing behind them
// here.
package com.applovin.impl;

public class q8_2 {
    public static void d(q8_2 service, com.applovin.impl.sdk.network.e request, com.applovin.sdk.AppLovinPostbackListener listener) {
    }
}
