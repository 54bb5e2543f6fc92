// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): e checks that a
// thread is given.
package com.google.android.gms.internal.measurement;

import java.util.Objects;

public class n5_2 {
    public static void e(Thread thread) {
        Objects.requireNonNull(thread);
    }
}
