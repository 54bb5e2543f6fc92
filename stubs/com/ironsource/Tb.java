// Stand-in for an obfuscated ironSource helper (ad SDK): its step that the app's code calls has nothing behind it here.
package com.ironsource;

public class Tb {
    public static void b(Tb helper) {
    }
}
