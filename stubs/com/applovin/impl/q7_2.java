// Stand-in for an obfuscated AppLovin ad cache (ad SDK): its steps that the app's code calls have nothing behind them
// here.
package com.applovin.impl;

public class q7_2 {
    public static void b(com.applovin.impl.sdk.l sdk, String zone, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
