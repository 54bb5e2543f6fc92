// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): the boolean flag
// of the r2_2 set, off by default.
package com.google.android.gms.internal.measurement;

public class s2_2 {
    public static final v1 a = new v1(Boolean.FALSE);
}
