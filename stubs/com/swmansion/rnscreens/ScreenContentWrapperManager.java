// Stand-in for react-native-screens's view manager "RNSScreenContentWrapper": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. Its views are plain Android views.
package com.swmansion.rnscreens;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class ScreenContentWrapperManager extends SimpleViewManager<View> {
    @Override
    public String getName() {
        return "RNSScreenContentWrapper";
    }

    @Override
    protected View createViewInstance(ThemedReactContext context) {
        // The library builds a ScreenContentWrapper here, not a plain View.
        return new View(context);
    }
}
