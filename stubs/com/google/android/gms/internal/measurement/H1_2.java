// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): the boolean flags
// of the G1_2 set, off by default.
package com.google.android.gms.internal.measurement;

public class H1_2 {
    public static final v1 a = new v1(Boolean.FALSE);
    public static final v1 c = new v1(Boolean.FALSE);
}
