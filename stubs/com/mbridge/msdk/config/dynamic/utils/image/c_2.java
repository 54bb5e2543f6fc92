// Stand-in for an obfuscated Mintegral class (ad SDK): b is a dynamic image view's click step, which
// hands the click to the listener that the SDK's template gave the view.
package com.mbridge.msdk.config.dynamic.utils.image;

import android.view.View;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;

public final class c_2 {
    private c_2() {
    }

    public static void b(ComponentImageView imageView, View view) {
        if (imageView.clickListener != null) {
            imageView.clickListener.onClick(view);
        }
    }
}
