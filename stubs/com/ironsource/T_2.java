// Stand-in for an obfuscated ironSource class (ad SDK) whose three lazy initializers the app's code
// runs: i(), j() and k() each make an instance.
package com.ironsource;

public class T_2 {
    public static T_2 i() {
        return new T_2();
    }

    public static T_2 j() {
        return new T_2();
    }

    public static T_2 k() {
        return new T_2();
    }
}
