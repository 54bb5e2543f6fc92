// Stand-in for an obfuscated ironSource class (ad SDK) whose lazy initializer the app's code runs:
// c() makes the instance.
package com.ironsource;

public class F1_2 {
    public static F1_2 c() {
        return new F1_2();
    }
}
