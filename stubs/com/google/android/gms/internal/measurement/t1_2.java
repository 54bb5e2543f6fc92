// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): holds, in b, the
// supplier of the u1_2 flag set.
package com.google.android.gms.internal.measurement;

public class t1_2 {
    public static final t1_2 b = new t1_2();

    public final j1_2 a = new j1_2(new u1_2());
}
