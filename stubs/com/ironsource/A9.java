// Stand-in for an obfuscated ironSource switch (ad SDK): c sets it on or off.
package com.ironsource;

public class A9 {
    public boolean enabled;

    public static void c(A9 target, boolean enabled) {
        target.enabled = enabled;
    }
}
