// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): a per-thread
// counter, a.
package com.google.android.gms.internal.measurement;

public class E_2 {
    public int a;
}
