// Stand-in for an obfuscated AppLovin request helper (ad SDK): its step that the app's code calls has nothing behind it here.
package com.applovin.impl;

public class j {
    public static class b_2 {
    }

    public static void a(j helper, b_2 callback, String url, String body) {
    }
}
