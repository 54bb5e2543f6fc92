// Stand-in for Mintegral's component web view (ad SDK), which the app's code only hands on.
package com.mbridge.msdk.config.dynamic.baseview.webview;

public class ComponentWebView {
}
