// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): one measurement
// flag. With no flag service here, a flag's value is its default.
package com.google.android.gms.internal.measurement;

public class v1 {
    public static final v1 a = new v1(Boolean.FALSE);

    private final Object defaultValue;

    public v1(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return defaultValue;
    }
}
