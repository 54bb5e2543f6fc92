// Stand-in for Google Mobile Ads' obfuscated flags (ad SDK): with no flag service here, each flag gives its default.
package com.google.android.gms.internal.ads;

public class a8_2 {
    public static final a8_2 b8 = new a8_2(false);
    public static final a8_2 G5 = new a8_2(false);

    private final Object defaultValue;

    public a8_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object B() {
        return defaultValue;
    }
}
