// Stand-in for react-native-screens's view manager "RNSFormSheetHost": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. Its views are plain Android views.
package com.swmansion.rnscreens.gamma.modals.formsheet;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class FormSheetHostViewManager extends SimpleViewManager<View> {
    @Override
    public String getName() {
        return "RNSFormSheetHost";
    }

    @Override
    protected View createViewInstance(ThemedReactContext context) {
        return new View(context);
    }
}
