// Stand-in for Mintegral's dynamic-view ComponentScrollView (ad SDK): a plain ScrollView whose
// click step (a) hands the click to the listener that the SDK's template gave it.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;

public class ComponentScrollView extends android.widget.ScrollView {
    public View.OnClickListener clickListener;

    public ComponentScrollView(Context context) {
        super(context);
    }

    public static void a(ComponentScrollView component, View view) {
        if (component.clickListener != null) {
            component.clickListener.onClick(view);
        }
    }
}
