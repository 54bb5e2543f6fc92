// Stand-in for react-native-linear-gradient's view manager "BVLinearGradient": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. Its views are plain Android views.
package com.rnlineargradient;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class LinearGradientManager extends SimpleViewManager<View> {
    @Override
    public String getName() {
        return "BVLinearGradient";
    }

    @Override
    protected View createViewInstance(ThemedReactContext context) {
        // The library's view paints a gradient; this one paints nothing.
        return new View(context);
    }
}
