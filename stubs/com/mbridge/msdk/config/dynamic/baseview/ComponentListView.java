// Stand-in for Mintegral's dynamic-view ComponentListView (ad SDK): a plain ListView whose click
// step (a) hands the click to the listener that the SDK's template gave it.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;

public class ComponentListView extends android.widget.ListView {
    public View.OnClickListener clickListener;

    public ComponentListView(Context context) {
        super(context);
    }

    public static void a(ComponentListView component, View view) {
        if (component.clickListener != null) {
            component.clickListener.onClick(view);
        }
    }
}
