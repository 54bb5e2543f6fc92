// Stand-in for an obfuscated Vungle ad view (ad SDK), under the name of its insets listener as the
// app's code was built against it: there is no ad view here, and the insets pass on unchanged.
package com.vungle.ads.internal.ui;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public class l {
    public static WindowInsetsCompat a(l view, View v, WindowInsetsCompat insets) {
        return insets;
    }
}
