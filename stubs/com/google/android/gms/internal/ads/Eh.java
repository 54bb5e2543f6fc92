// Stand-in for an obfuscated Google Mobile Ads component (ad SDK): F and B supply its request settings and failure listener.
package com.google.android.gms.internal.ads;

public class Eh {
    public interface Supplier {
        Object zzb();
    }

    public Supplier F = pj::new;
    public Supplier B = Yj::new;
}
