// Stand-in for an obfuscated Google Mobile Ads request part (ad SDK), which the app's code only hands on.
package com.google.android.gms.internal.ads;

public class to {
    public final byte type;
    public final int value;

    public to(byte type, int value) {
        this.type = type;
        this.value = value;
    }
}
