// Stand-in for an obfuscated AppLovin web view helper (ad SDK): its steps that the app's code calls have nothing behind them
// here.
package com.applovin.impl;

public class s8_2 {
    public static void b(android.webkit.WebView view, String script, x4_2 client) {
    }
}
