// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): a trace context
// that a task runs under.
package com.google.android.gms.internal.measurement;

public class V7_2 {
}
