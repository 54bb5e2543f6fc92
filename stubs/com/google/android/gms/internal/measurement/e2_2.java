// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): holds, in b, the
// supplier of the f2_2 flag set.
package com.google.android.gms.internal.measurement;

public class e2_2 {
    public static final e2_2 b = new e2_2();

    public final j1_2 a = new j1_2(new f2_2());
}
