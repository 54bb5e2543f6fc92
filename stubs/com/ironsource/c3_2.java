// Stand-in for an obfuscated ironSource auction request (ad SDK), which the app's code only hands on.
package com.ironsource;

public class c3_2 {
    public static A_2 l(c3_2 handler, B_2 request, H_2 listener) {
        return new A_2();
    }
}
