// Stand-in for Mintegral's dynamic-view ComponentInduceClickView (ad SDK): a plain View whose click
// step (a) hands the click to the listener that the SDK's template gave it.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;

public class ComponentInduceClickView extends android.view.View {
    public View.OnClickListener clickListener;

    public ComponentInduceClickView(Context context) {
        super(context);
    }

    public static void a(ComponentInduceClickView component, View view) {
        if (component.clickListener != null) {
            component.clickListener.onClick(view);
        }
    }
}
