// Stand-in for an obfuscated ironSource ad listener hub (ad SDK): its steps that the app's code calls have nothing behind them here.
package com.ironsource;

public class Xe {
    public static void f(Oe adInfo) {
    }

    public static void c(com.ironsource.mediationsdk.logger.IronSourceError error) {
    }

    public static void d(lf listener) {
    }
}
