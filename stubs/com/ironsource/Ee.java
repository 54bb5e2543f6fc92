// Stand-in for an obfuscated ironSource class (ad SDK) whose lazy initializer the app's code runs:
// d() makes the instance.
package com.ironsource;

public class Ee {
    public static Ee d() {
        return new Ee();
    }
}
