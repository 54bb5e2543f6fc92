// Stand-in for Unity Ads' web view container (ad SDK), under the name of its insets listener as the
// app's code was built against it: there is no ad web view here, and the insets pass on unchanged;
// its step for a named value has nothing behind it.
package com.unity3d.ads.adplayer;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public class AndroidWebViewContainer {
    public static WindowInsetsCompat b(AndroidWebViewContainer container, View view, WindowInsetsCompat insets) {
        return insets;
    }

    public static void a(kotlin.Pair<?, ?> value) {
    }
}
