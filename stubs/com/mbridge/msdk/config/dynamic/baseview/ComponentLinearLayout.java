// Stand-in for Mintegral's dynamic-view ComponentLinearLayout (ad SDK): a plain LinearLayout whose
// click step (a) hands the click to the listener that the SDK's template gave it.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;

public class ComponentLinearLayout extends android.widget.LinearLayout {
    public View.OnClickListener clickListener;

    public ComponentLinearLayout(Context context) {
        super(context);
    }

    public static void a(ComponentLinearLayout component, View view) {
        if (component.clickListener != null) {
            component.clickListener.onClick(view);
        }
    }
}
