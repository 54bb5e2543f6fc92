// Stand-in for AppLovin MAX's ad view (ad SDK): its steps that the app's code calls have nothing behind them
// here.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void l(MaxAdViewImpl view, a.a_2 listener, com.applovin.impl.i adListener) {
    }
}
