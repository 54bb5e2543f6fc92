// Stand-in for an obfuscated AppLovin event bus (ad SDK): its step that the app's code calls has nothing behind it here.
package com.applovin.impl.sdk;

public class g {
    public static void a(g bus) {
    }
}
