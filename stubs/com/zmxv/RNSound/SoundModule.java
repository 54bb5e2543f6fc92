// Stand-in for react-native-sound's native module "RNSound": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.zmxv.RNSound;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

/**
 * Unlike react-native-sound's own module, this one exposes no sound methods to JavaScript.
 */
public class SoundModule extends ReactContextBaseJavaModule implements TurboModule {
    public SoundModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNSound";
    }
}
