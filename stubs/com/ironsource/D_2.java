// Stand-in for an obfuscated ironSource interface (ad SDK): a is told whether something is on.
package com.ironsource;

public interface D_2 {
    void a(boolean enabled);
}
