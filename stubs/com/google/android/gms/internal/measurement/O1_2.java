// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): holds, in b, the
// supplier of the P1_2 flag set.
package com.google.android.gms.internal.measurement;

public class O1_2 {
    public static final O1_2 b = new O1_2();

    public final j1_2 a = new j1_2(new P1_2());
}
