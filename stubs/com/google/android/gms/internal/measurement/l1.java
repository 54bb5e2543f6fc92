// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): the factory of the
// measurement flags, by kind: f a long flag, h a string flag, b a boolean flag.
package com.google.android.gms.internal.measurement;

public class l1 {
    public static final l1 a = new l1();

    public v1 f(int index, long defaultValue, String name) {
        return new v1(defaultValue);
    }

    public v1 h(int index, String name, String defaultValue) {
        return new v1(defaultValue);
    }

    public v1 b(int index, String name, boolean defaultValue) {
        return new v1(defaultValue);
    }
}
