// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): c holds each
// thread's state, and c() the calling thread's, whose value b swaps.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.WeakHashMap;

public class G7_2 {
    public static final Map<Thread, U7_2> c = new WeakHashMap<>();

    public static synchronized U7_2 c() {
        return c.computeIfAbsent(Thread.currentThread(), thread -> new U7_2());
    }

    /** Sets the state's value and gives back the one it replaced. */
    public static Object b(U7_2 state, Object value) {
        Object previous = state.b;
        state.b = value;
        return previous;
    }
}
