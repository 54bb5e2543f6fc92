// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): the supplier of the
// attribution flags' factory.
package com.google.android.gms.internal.measurement;

public class Y1_2 {
    public static final j1_2 b = new j1_2(a2_2.a);
}
