// Stand-in for AppLovin's obfuscated file cache (ad SDK): its steps that the app's code calls have nothing behind them here.
package com.applovin.impl.sdk;

public class d {
    public static class a {
    }

    public static class c_2 {
    }

    public static void b(d cache, java.io.File file, c_2 request, a callback) {
    }

    /** A callback told of a cached item; apply_2 maps an ad's step result, a is told an item. */
    public interface b_2 {
        Object apply_2(Object input);

        void a(a value);
    }
}
