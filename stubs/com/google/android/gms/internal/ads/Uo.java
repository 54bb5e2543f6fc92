// Stand-in for Google Mobile Ads' copy of a parsable byte array (ad SDK): its bytes.
package com.google.android.gms.internal.ads;

public class Uo {
    public final byte[] a_4;

    public Uo(int size) {
        a_4 = new byte[size];
    }
}
