// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): the boolean flag
// of the v2_2 set.
package com.google.android.gms.internal.measurement;

public class w2_2 {
    public static final v1 a = new v1(Boolean.FALSE);
}
