// Stand-in for an obfuscated Google Mobile Ads loader (ad SDK): no ad loads here, so the loaded result is empty.
package com.google.android.gms.internal.ads;

public class tl {
    public interface Created {
        Object e0();
    }

    public Created a(Jt args, hn request) {
        return () -> null;
    }
}
