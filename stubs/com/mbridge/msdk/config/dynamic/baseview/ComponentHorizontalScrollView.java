// Stand-in for Mintegral's dynamic-view ComponentHorizontalScrollView (ad SDK): a plain
// HorizontalScrollView whose click step (a) hands the click to the listener that the SDK's template
// gave it.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;

public class ComponentHorizontalScrollView extends android.widget.HorizontalScrollView {
    public View.OnClickListener clickListener;

    public ComponentHorizontalScrollView(Context context) {
        super(context);
    }

    public static void a(ComponentHorizontalScrollView component, View view) {
        if (component.clickListener != null) {
            component.clickListener.onClick(view);
        }
    }
}
