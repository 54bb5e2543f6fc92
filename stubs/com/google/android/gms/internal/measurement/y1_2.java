// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): the string flag
// of the x1_2 set, empty by default.
package com.google.android.gms.internal.measurement;

public class y1_2 {
    public static final v1 c = new v1("");
}
