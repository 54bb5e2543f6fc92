// Stand-in for an obfuscated Google Mobile Ads ad settings (ad SDK): the overlay flag (O), the
// configured orientation (Q, -1 for none), the info string (B), a pair of values (s) and whether the
// overlay extra is passed (b).
package com.google.android.gms.internal.ads;

public class qt {
    public boolean O;
    public int Q = -1;
    public String B;
    public ut s = new ut(null, null);
    public boolean passExtra;

    public boolean b() {
        return passExtra;
    }
}
