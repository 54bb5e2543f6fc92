// Stand-in for an obfuscated interface of Play services' measurement (analytics SDK): told a
// result.
package com.google.android.gms.internal.measurement;

public interface z7_2 {
    void o(Object result);
}
