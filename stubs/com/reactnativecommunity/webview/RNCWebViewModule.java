// Stand-in for react-native-webview's native module "RNCWebViewModule": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.reactnativecommunity.webview;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNCWebViewModule extends ReactContextBaseJavaModule {
    public RNCWebViewModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNCWebViewModule";
    }
}
