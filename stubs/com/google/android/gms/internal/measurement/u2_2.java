// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): holds, in b, the
// supplier of the v2_2 flag set.
package com.google.android.gms.internal.measurement;

public class u2_2 {
    public static final u2_2 b = new u2_2();

    public final j1_2 a = new j1_2(new v2_2());
}
