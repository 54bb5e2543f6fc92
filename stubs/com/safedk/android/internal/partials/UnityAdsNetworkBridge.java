// Stand-in for SafeDK's Unity Ads call bridge (ad-monitoring SDK, not rebuilt here): each call goes
// on to the web view, which SafeDK would note first.
package com.safedk.android.internal.partials;

import android.webkit.WebView;

public class UnityAdsNetworkBridge {
    public static void webviewAddJavascriptInterface(WebView webView, Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public static void webviewLoadData(WebView webView, String data, String mimeType, String encoding) {
        webView.loadData(data, mimeType, encoding);
    }
}
