// Stand-in for an obfuscated class that R8 placed among Google Mobile Ads' names (ad SDK): the answer
// to an upload, its status code (a), the address it redirects to (b, or null) and the wait in
// milliseconds before the next upload (c).
package com.google.android.gms.internal.ads;

import java.net.URL;

public class S1_2 {
    public final int a;
    public final URL b;
    public final long c;

    public S1_2(int code, URL redirect, long nextRequestMillis) {
        this.a = code;
        this.b = redirect;
        this.c = nextRequestMillis;
    }
}
