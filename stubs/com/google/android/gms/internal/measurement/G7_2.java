// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): c holds each
// thread's state.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.WeakHashMap;

public class G7_2 {
    public static final Map<Thread, U7_2> c = new WeakHashMap<>();
}
