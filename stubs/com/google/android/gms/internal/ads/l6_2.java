// Stand-in for Google Mobile Ads' signal hash encoder (ad SDK): Y0 writes a hash as its bytes, big
// end first, in the number of bytes that the encoder was made with (up to eight).
package com.google.android.gms.internal.ads;

public class l6_2 {
    private final int size;

    public l6_2(int size) {
        this.size = size;
    }

    public byte[] Y0(long hash) {
        byte[] bytes = new byte[size];
        for (int i = size - 1; i >= 0; i--) {
            bytes[i] = (byte) hash;
            hash >>= 8;
        }
        return bytes;
    }
}
