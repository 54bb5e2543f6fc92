// Stand-in for an obfuscated AppLovin network client (ad SDK): its step that the app's code calls has nothing behind it here.
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void d(b_2 client) {
    }
}
