// Stand-in for an obfuscated Mintegral report step (ad SDK): its steps that the app's code calls have nothing behind them
// here.
package com.mbridge.msdk.config.component.common.util;

public class d {
    public static void c(String key, String value, String extra) {
    }

    public static void d() {
    }
}
