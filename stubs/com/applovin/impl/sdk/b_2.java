// Stand-in for an obfuscated AppLovin SDK part (ad SDK): its step that the app's code calls has nothing behind it here.
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 part) {
    }
}
