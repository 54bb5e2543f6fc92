// Stand-in for an obfuscated ironSource factory (ad SDK): b makes the step for a switch.
package com.ironsource;

public class Qa {
    public static c3_2 b(Qa factory, boolean enabled) {
        return new c3_2();
    }
}
