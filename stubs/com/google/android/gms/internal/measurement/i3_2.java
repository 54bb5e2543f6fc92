// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): an event editing
// scripts error.
package com.google.android.gms.internal.measurement;

public class i3_2 extends Exception {
}
