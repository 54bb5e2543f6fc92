// Stand-in for AppLovin's obfuscated ad view controller (ad SDK): its steps that the app's code calls have nothing behind them
// here.
package com.applovin.impl.adview;

public class a {
    public static void n(a controller, String clickListener, String createdListener) {
    }
}
