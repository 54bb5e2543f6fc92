// Stand-in for an obfuscated ironSource class (ad SDK) whose lazy initializer the app's code runs:
// c() makes the instance.
package com.ironsource;

public class Jg {
    public static Jg c() {
        return new Jg();
    }
}
