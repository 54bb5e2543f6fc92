// Stand-in for AppLovin's obfuscated consent management (ad SDK): its step that the app's code calls has nothing behind it here.
package com.applovin.impl.privacy.cmp;

public class a {
    public static class a_2 {
    }

    public static void f(com.applovin.impl.m0_2 step, a_2 listener, a manager, com.google.android.ump.FormError error) {
    }
}
