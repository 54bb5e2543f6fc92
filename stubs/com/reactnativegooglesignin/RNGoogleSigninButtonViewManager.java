// Stand-in for @react-native-google-signin/google-signin (sign-in service)'s view manager "RNGoogleSigninButton": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. Its views are plain Android views.
package com.reactnativegooglesignin;

import android.view.View;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class RNGoogleSigninButtonViewManager extends SimpleViewManager<View> {
    @Override
    public String getName() {
        return "RNGoogleSigninButton";
    }

    @Override
    protected View createViewInstance(ThemedReactContext context) {
        // The library builds a Google sign-in button; this view shows nothing.
        return new View(context);
    }
}
