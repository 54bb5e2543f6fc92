// Stand-in for react-native-webview's view manager "RNCWebView": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. Its views are plain Android views.
package com.reactnativecommunity.webview;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class RNCWebViewManager extends SimpleViewManager<View> {
    @Override
    public String getName() {
        return "RNCWebView";
    }

    @Override
    protected View createViewInstance(ThemedReactContext context) {
        // The library builds a WebView here; this plain View loads nothing.
        return new View(context);
    }
}
