// Stand-in for an obfuscated Mintegral animation helper (ad SDK), as the app's code was built
// against it: c applies an animator's current value to the ad view, here as its alpha; b, e and d
// apply a colour animator's value to a gradient's fill, a text's colour and an image's tint.
package com.mbridge.msdk.config.component.animation;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class b_2 {
    public static void c(View view, ValueAnimator animation) {
        view.setAlpha((Float) animation.getAnimatedValue());
    }

    public static void b(GradientDrawable drawable, ValueAnimator animation) {
        drawable.setColor((Integer) animation.getAnimatedValue());
    }

    public static void e(TextView view, ValueAnimator animation) {
        view.setTextColor((Integer) animation.getAnimatedValue());
    }

    public static void d(ImageView view, ValueAnimator animation) {
        view.setColorFilter((Integer) animation.getAnimatedValue());
    }
}
