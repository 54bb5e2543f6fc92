// Stand-in for an obfuscated ironSource request handler (ad SDK, not rebuilt here): l answers a
// request for its listener, and there is no ad server here to answer with anything.
package com.ironsource;

public class zc {
    public static A_2 l(zc handler, B_2 request, H_2 listener) {
        return new A_2();
    }
}
