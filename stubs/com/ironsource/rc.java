// Stand-in for an obfuscated ironSource class (ad SDK): its step M has nothing behind it here.
package com.ironsource;

public class rc {
    public static Object M(rc target) {
        return kotlin.Unit.INSTANCE;
    }
}
