// Stand-in for an obfuscated ironSource class (ad SDK) whose lazy initializer the app's code runs:
// c() makes the instance.
package com.ironsource;

public class S9 {
    public static S9 c() {
        return new S9();
    }
}
