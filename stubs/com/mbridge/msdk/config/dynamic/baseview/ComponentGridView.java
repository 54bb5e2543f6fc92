// Stand-in for Mintegral's dynamic-view ComponentGridView (ad SDK): a plain GridView whose click
// step (a) hands the click to the listener that the SDK's template gave it.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;

public class ComponentGridView extends android.widget.GridView {
    public View.OnClickListener clickListener;

    public ComponentGridView(Context context) {
        super(context);
    }

    public static void a(ComponentGridView component, View view) {
        if (component.clickListener != null) {
            component.clickListener.onClick(view);
        }
    }
}
