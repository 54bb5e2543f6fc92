// Stand-in for an obfuscated ironSource class (ad SDK): its step c has nothing behind it here.
package com.ironsource;

public class Tc {
    public static Object c(Tc target) {
        return kotlin.Unit.INSTANCE;
    }
}
