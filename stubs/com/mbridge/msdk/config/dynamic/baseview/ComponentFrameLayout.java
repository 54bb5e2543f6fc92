// Stand-in for Mintegral's dynamic-view ComponentFrameLayout (ad SDK): a plain FrameLayout whose
// click step (a) hands the click to the listener that the SDK's template gave it.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;

public class ComponentFrameLayout extends android.widget.FrameLayout {
    public View.OnClickListener clickListener;

    public ComponentFrameLayout(Context context) {
        super(context);
    }

    public static void a(ComponentFrameLayout component, View view) {
        if (component.clickListener != null) {
            component.clickListener.onClick(view);
        }
    }
}
