// Stand-in for an obfuscated class that R8 put in React Native's package for an Android 12 view
// call: x clears the view's render effect (its blur).
package com.facebook.react.uimanager;

import android.view.View;

public final class c_2 {
    private c_2() {
    }

    public static void x(View view) {
        view.setRenderEffect(null);
    }
}
