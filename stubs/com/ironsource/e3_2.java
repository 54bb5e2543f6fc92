// Stand-in for an obfuscated ironSource interface (ad SDK): a_5 gives the step for a switch.
package com.ironsource;

public interface e3_2 {
    c3_2 a_5(boolean enabled);
}
