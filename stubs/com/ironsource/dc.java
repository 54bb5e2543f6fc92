// Stand-in for an obfuscated ironSource class (ad SDK): its step W0 has nothing behind it here.
package com.ironsource;

public class dc {
    public static Object W0(dc target) {
        return kotlin.Unit.INSTANCE;
    }
}
