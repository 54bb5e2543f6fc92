// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): holds, in b, the
// supplier of the G1_2 flag set.
package com.google.android.gms.internal.measurement;

public class F1_2 {
    public static final F1_2 b = new F1_2();

    public final j1_2 a = new j1_2(new G1_2());
}
