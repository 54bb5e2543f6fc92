// Stand-in for react-native-haptic-feedback's native module "RNHapticFeedback": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.mkuczera.haptic;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public class RNReactNativeHapticFeedbackModule extends ReactContextBaseJavaModule implements TurboModule {
    public RNReactNativeHapticFeedbackModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNHapticFeedback";
    }
}
