// Stand-in for an obfuscated AppLovin ad (ad SDK), which the app's code only hands on; A hands an ad's step result back.
package com.applovin.impl.sdk.ad;

public class b_2 {

    public static Object A(d ad, com.applovin.impl.m5_2 result) {
        return result;
    }
}
