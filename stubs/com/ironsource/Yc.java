// Stand-in for an obfuscated ironSource interface (ad SDK): a makes the answer to a request for its
// listener.
package com.ironsource;

public interface Yc {
    A_2 a(B_2 request, H_2 listener);
}
