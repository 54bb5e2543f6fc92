// Stand-in for react-native-screens's native module "RNSModule": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.swmansion.rnscreens;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ScreensModule extends ReactContextBaseJavaModule {
    public ScreensModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNSModule";
    }
}
