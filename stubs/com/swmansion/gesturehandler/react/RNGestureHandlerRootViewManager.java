// Stand-in for react-native-gesture-handler's view manager "RNGestureHandlerRootView" (a root view
// that gesture handlers attach to): the library is built from its sources by React Native's Gradle
// build and isn't served for the JVM. Its views are plain Android views.
package com.swmansion.gesturehandler.react;

import android.widget.FrameLayout;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class RNGestureHandlerRootViewManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "RNGestureHandlerRootView";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext context) {
        // The library's root view routes touches to gesture handlers; this one doesn't.
        return new FrameLayout(context);
    }
}
