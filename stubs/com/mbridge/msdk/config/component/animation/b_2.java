// Stand-in for an obfuscated Mintegral animation helper (ad SDK), as the app's code was built
// against it: c applies an animator's current value to the ad view, here as its alpha.
package com.mbridge.msdk.config.component.animation;

import android.animation.ValueAnimator;
import android.view.View;

public class b_2 {
    public static void c(View view, ValueAnimator animation) {
        view.setAlpha((Float) animation.getAnimatedValue());
    }
}
