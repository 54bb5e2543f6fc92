// Stand-in for an obfuscated AppLovin step (ad SDK, not rebuilt here) that the app's code runs on a
// background thread; there is no ad SDK here to run it.
package com.applovin.impl;

public class t7_2 {
    public static void c() {
    }
}
