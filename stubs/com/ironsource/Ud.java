// Stand-in for an obfuscated ironSource class (ad SDK): its step for a configuration (b1_2); the SDK isn't here, so it does nothing.
package com.ironsource;

public class Ud {
    public static void b(b1_2 config) {
    }
}
