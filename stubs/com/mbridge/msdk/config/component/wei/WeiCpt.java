// Stand-in for Mintegral's web component (ad SDK): its step that the app's code calls has nothing behind it here.
package com.mbridge.msdk.config.component.wei;

public class WeiCpt {
    public static void j(WeiCpt component, com.mbridge.msdk.config.component.wei.model.a model, com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView view, com.mbridge.msdk.config.component.base.b_2 callback) {
    }
}
