// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): the string flags
// of the x1_2 set, empty by default.
package com.google.android.gms.internal.measurement;

public class y1_2 {
    public static final v1 c = new v1("");
    public static final v1 a = new v1("");
    public static final v1 b = new v1("");
}
