// Stand-in for an obfuscated AppLovin view tracker (ad SDK): its steps that the app's code calls have nothing behind them
// here.
package com.applovin.impl;

public class k4_2 {
    public static void a(k4_2 tracker, String name, Runnable step) {
    }

    public static void f(k4_2 tracker, android.view.View view, java.util.List<?> views) {
    }
}
