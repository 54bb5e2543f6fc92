// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): holds, in b, the
// supplier of the r2_2 flag set.
package com.google.android.gms.internal.measurement;

public class q2_2 {
    public static final q2_2 b = new q2_2();

    public final j1_2 a = new j1_2(new r2_2());
}
