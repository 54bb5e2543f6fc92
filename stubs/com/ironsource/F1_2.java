// Stand-in for an obfuscated ironSource class (ad SDK) whose lazy initializer the app's code runs:
// c() makes the instance; b() is its step for a task, which does nothing without the SDK.
package com.ironsource;

public class F1_2 {
    public static F1_2 c() {
        return new F1_2();
    }

    public static void b(Runnable task) {
    }
}
