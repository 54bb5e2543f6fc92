// Stand-in for an obfuscated ironSource ad loader (ad SDK): the steps of its part b that the app's code calls have nothing behind them here.
package com.ironsource;

public class L2_2 {
    public static class b {
        public static void b(L2_2 loader, D_2 unit, ch listener, K2_2 result) {
        }

        public static void c(L2_2 loader, D_2 unit, ch listener, q2_2 error) {
        }
    }
}
