// Stand-in for an obfuscated ironSource class (ad SDK): a value with its own step; the SDK isn't here, so it does nothing.
package com.ironsource;

public class bb {
    public static void b(bb value) {
    }
}
