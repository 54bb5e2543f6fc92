// Stand-in for an obfuscated AppLovin error logger (ad SDK): its step that the app's code calls has nothing behind it here.
package com.applovin.impl;

public class s1_2 {
    public static void e(s1_2 logger, String tag, String message, Throwable error) {
    }
}
