// Stand-in for an obfuscated ironSource class (ad SDK): a configuration that Ud's step takes; the SDK isn't here, so it does nothing.
package com.ironsource;

public class b1_2 {
}
