// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): a set of flags
// that e2_2 supplies.
package com.google.android.gms.internal.measurement;

public class f2_2 {
}
