// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): holds, in b, the
// supplier of the x1_2 flag set.
package com.google.android.gms.internal.measurement;

public class w1_2 {
    public static final w1_2 b = new w1_2();

    public final j1_2 a = new j1_2(new x1_2());
}
