// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): a thread's state,
// a flag (a) and a value (b).
package com.google.android.gms.internal.measurement;

public class U7_2 {
    public boolean a;
    public Object b;
}
