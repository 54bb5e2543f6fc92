// Stand-in for react-native-screens's view manager "RNSStackHeaderConfig": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. Its views are plain Android views.
package com.swmansion.rnscreens.gamma.stack.header.config;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class StackHeaderConfigViewManager extends SimpleViewManager<View> {
    @Override
    public String getName() {
        return "RNSStackHeaderConfig";
    }

    @Override
    protected View createViewInstance(ThemedReactContext context) {
        return new View(context);
    }
}
