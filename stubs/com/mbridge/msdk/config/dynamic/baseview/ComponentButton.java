// Stand-in for Mintegral's dynamic-view ComponentButton (ad SDK): a plain Button whose click step
// (a) hands the click to the listener that the SDK's template gave it.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.view.View;

public class ComponentButton extends android.widget.Button {
    public View.OnClickListener clickListener;

    public ComponentButton(Context context) {
        super(context);
    }

    public static void a(ComponentButton component, View view) {
        if (component.clickListener != null) {
            component.clickListener.onClick(view);
        }
    }
}
