// Stand-in for an obfuscated ironSource auction (ad SDK): its step that the app's code calls has nothing behind it here.
package com.ironsource;

public class Va {
    public static void b(Va auction, c3_2 request, w3_2 listener, Long timeout) {
    }
}
