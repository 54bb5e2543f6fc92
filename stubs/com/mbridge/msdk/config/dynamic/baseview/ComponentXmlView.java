// Stand-in for Mintegral's template view (ad SDK) that a dynamic view belongs to: the view that
// takes its touches, and the tag that the template bound to it.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentXmlView {
    public View touchView;
    public Object tag;

    public void updateTouchView(View view) {
        touchView = view;
    }
}
