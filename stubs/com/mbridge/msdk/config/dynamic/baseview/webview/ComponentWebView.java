// Stand-in for Mintegral's component web view (ad SDK), which the app's code hands on; its click
// step (a) hands the click to the listener that the SDK's template gave it.
package com.mbridge.msdk.config.dynamic.baseview.webview;

import android.view.View;

public class ComponentWebView {
    public View.OnClickListener clickListener;

    public static void a(ComponentWebView component, View view) {
        if (component.clickListener != null) {
            component.clickListener.onClick(view);
        }
    }
}
