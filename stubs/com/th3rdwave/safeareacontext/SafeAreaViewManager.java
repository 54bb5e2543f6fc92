// Stand-in for react-native-safe-area-context's view manager "RNCSafeAreaView": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. Its views are plain Android views.
package com.th3rdwave.safeareacontext;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * Unlike the library's view, it applies no padding or margin from the insets.
 */
public class SafeAreaViewManager extends SimpleViewManager<View> {
    @Override
    public String getName() {
        return "RNCSafeAreaView";
    }

    @Override
    protected View createViewInstance(ThemedReactContext context) {
        return new View(context);
    }
}
