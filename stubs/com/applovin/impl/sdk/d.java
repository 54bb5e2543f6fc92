// Stand-in for AppLovin's obfuscated file cache (ad SDK): its step that the app's code calls has nothing behind it here.
package com.applovin.impl.sdk;

public class d {
    public static class a {
    }

    public static class c_2 {
    }

    public static void b(d cache, java.io.File file, c_2 request, a callback) {
    }
}
