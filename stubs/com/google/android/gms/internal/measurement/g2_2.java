// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): the boolean flags
// of the f2_2 set, off by default.
package com.google.android.gms.internal.measurement;

public class g2_2 {
    public static final v1 a = new v1(Boolean.FALSE);
    public static final v1 b = new v1(Boolean.FALSE);
}
