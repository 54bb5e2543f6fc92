// Stand-in for Google Mobile Ads' client flag store (ad SDK): zzc() reads each flag's default.
package com.google.android.gms.ads.internal.client;

public class zzbe {
    private static final zzbe instance = new zzbe();

    public static zzbe zzc() {
        return instance;
    }

    public Object a(com.google.android.gms.internal.ads.a8_2 flag) {
        return flag.B();
    }
}
