// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): a throwable that
// needs no declaring is thrown on as it is.
package com.google.android.gms.internal.measurement;

public final class F7_2 {
    private F7_2() {
    }

    public static void a(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
    }
}
