// Stand-in for an obfuscated class of Play services' measurement (analytics SDK): a supplier that
// holds its value in a. The static b supplies the main flag factory.
package com.google.android.gms.internal.measurement;

public class j1_2 {
    public static final j1_2 b = new j1_2(l1.a);

    public final Object a;

    public j1_2(Object value) {
        this.a = value;
    }

    public Object get() {
        return a;
    }
}
