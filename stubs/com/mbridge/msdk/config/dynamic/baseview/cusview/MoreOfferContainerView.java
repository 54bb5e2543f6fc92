// Stand-in for Mintegral's dynamic-view MoreOfferContainerView (ad SDK): a plain FrameLayout whose
// click step (c) hands the click to the listener that the SDK's template gave it.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.view.View;

public class MoreOfferContainerView extends android.widget.FrameLayout {
    public View.OnClickListener clickListener;

    public MoreOfferContainerView(Context context) {
        super(context);
    }

    public static void c(MoreOfferContainerView component, View view) {
        if (component.clickListener != null) {
            component.clickListener.onClick(view);
        }
    }
}
