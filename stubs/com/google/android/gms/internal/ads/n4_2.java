// Stand-in for a Google Mobile Ads request body (ad SDK): d gives its bytes.
package com.google.android.gms.internal.ads;

public class n4_2 {
    private final byte[] bytes;

    public n4_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] d() {
        return bytes;
    }
}
