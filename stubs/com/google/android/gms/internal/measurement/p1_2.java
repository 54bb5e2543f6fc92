// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): holds, in b, the
// supplier of the q1_2 flag set.
package com.google.android.gms.internal.measurement;

public class p1_2 {
    public static final p1_2 b = new p1_2();

    public final j1_2 a = new j1_2(new q1_2());
}
