// Stand-in for an obfuscated Google Mobile Ads failure step (ad SDK): it has nothing behind it here.
package com.google.android.gms.internal.ads;

public class ct implements Runnable {
    public final Object owner;
    public final Object error;
    public final int kind;

    public ct(Object owner, Object error, int kind) {
        this.owner = owner;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
