// Stand-in for Mintegral's dynamic-view ComponentTextView (ad SDK): a plain TextView whose click
// step (a) hands the click to the listener that the SDK's template gave it.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;

public class ComponentTextView extends android.widget.TextView {
    public View.OnClickListener clickListener;

    public ComponentTextView(Context context) {
        super(context);
    }

    public static void a(ComponentTextView component, View view) {
        if (component.clickListener != null) {
            component.clickListener.onClick(view);
        }
    }
}
