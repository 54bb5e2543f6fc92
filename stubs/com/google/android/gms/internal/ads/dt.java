// Stand-in for an obfuscated Google Mobile Ads success step (ad SDK): it has nothing behind it here.
package com.google.android.gms.internal.ads;

public class dt implements Runnable {
    public final Object owner;
    public final int kind;

    public dt(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
