// Stand-in for react-native-gesture-handler's native module "RNGestureHandlerModule": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name, and keeps the
// gesture handler registries of the app's roots by id.
package com.swmansion.gesturehandler.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lacks the library's calls, such as createGestureHandler, that make and attach gesture handlers.
 */
@ReactModule(name = "RNGestureHandlerModule")
public class RNGestureHandlerModule extends ReactContextBaseJavaModule implements TurboModule {
    public static final Map<Integer, Object> registries = new ConcurrentHashMap<>();

    public RNGestureHandlerModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNGestureHandlerModule";
    }
}
