// Stand-in for an obfuscated Material date picker step as the app was built against it (Material
// 1.13.0 has no class of this name): l never returns, as R8 found of the original.
package com.google.android.material.datepicker;

public class n_2 {
    public void l() {
        throw new IllegalStateException("Date picker step has nothing behind it");
    }
}
