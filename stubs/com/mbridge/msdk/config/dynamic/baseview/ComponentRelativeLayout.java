// Stand-in for Mintegral's dynamic-view ComponentRelativeLayout (ad SDK): a plain RelativeLayout
// whose click step (a) hands the click to the listener that the SDK's template gave it.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;

public class ComponentRelativeLayout extends android.widget.RelativeLayout {
    public View.OnClickListener clickListener;

    public ComponentRelativeLayout(Context context) {
        super(context);
    }

    public static void a(ComponentRelativeLayout component, View view) {
        if (component.clickListener != null) {
            component.clickListener.onClick(view);
        }
    }
}
