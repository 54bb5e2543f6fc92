// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): the factory of the
// attribution flags.
package com.google.android.gms.internal.measurement;

public class a2_2 {
    public static final l1 a = new l1();
}
