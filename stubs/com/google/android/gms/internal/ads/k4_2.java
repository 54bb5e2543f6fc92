// Stand-in for a Google Mobile Ads request body source (ad SDK): b gives the body that it was made
// with.
package com.google.android.gms.internal.ads;

public class k4_2 implements AE {
    private final n4_2 body;

    public k4_2(n4_2 body) {
        this.body = body;
    }

    @Override
    public Object b() {
        return body;
    }
}
