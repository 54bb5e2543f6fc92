// Stand-in for an obfuscated AppLovin ad display (ad SDK): its steps that the app's code calls have nothing behind them
// here.
package com.applovin.impl;

public class a1 {
    public static void b(a1 display, w0_2 record, android.app.Activity activity) {
    }
}
