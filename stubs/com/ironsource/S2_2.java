// Stand-in for an obfuscated ironSource class (ad SDK): its step S has nothing behind it here.
package com.ironsource;

public class S2_2 {
    public static Object S(S2_2 target) {
        return kotlin.Unit.INSTANCE;
    }
}
