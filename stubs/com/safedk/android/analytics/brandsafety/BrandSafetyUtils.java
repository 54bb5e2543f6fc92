// Stand-in for SafeDK's brand-safety hooks (ad-monitoring SDK, not rebuilt here): the SDK watches ad
// clicks and ad web views; with nothing to report to, each hook only lets the call go on.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackage) {
    }

    public static void onWebViewPageStarted(String sdkPackage, WebView view, String url) {
    }

    public static void onWebViewReceivedError(String sdkPackage, WebView view, int errorCode, String description,
            String failingUrl) {
    }

    public static void onWebViewReceivedError(String sdkPackage, WebView view, WebResourceRequest request,
            WebResourceError error) {
    }

    public static void onShouldOverrideUrlLoading(String sdkPackage, WebView view, WebResourceRequest request,
            boolean shouldOverride) {
    }

    public static void onShouldOverrideUrlLoading(String sdkPackage, WebView view, String url, boolean shouldOverride) {
    }
}
