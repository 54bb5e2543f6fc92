// Stand-in for an obfuscated ironSource auction request (ad SDK): l answers a request for its
// listener, and there is no ad server here to answer with anything.
package com.ironsource;

public class c3_2 {
    public static A_2 l(c3_2 handler, B_2 request, H_2 listener) {
        return new A_2();
    }
}
