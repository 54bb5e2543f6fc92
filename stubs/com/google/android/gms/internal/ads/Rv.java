// Stand-in for an obfuscated Google Mobile Ads start task (ad SDK): there is nothing to start here.
package com.google.android.gms.internal.ads;

public class Rv implements java.util.concurrent.Callable<Object> {
    public final Object owner;
    public final int kind;

    public Rv(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
