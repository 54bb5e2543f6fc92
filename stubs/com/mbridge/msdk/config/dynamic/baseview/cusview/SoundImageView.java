// Stand-in for Mintegral's dynamic-view SoundImageView (ad SDK): a plain ImageView whose click step
// (a) hands the click to the listener that the SDK's template gave it.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.view.View;

public class SoundImageView extends android.widget.ImageView {
    public View.OnClickListener clickListener;

    public SoundImageView(Context context) {
        super(context);
    }

    public static void a(SoundImageView component, View view) {
        if (component.clickListener != null) {
            component.clickListener.onClick(view);
        }
    }
}
