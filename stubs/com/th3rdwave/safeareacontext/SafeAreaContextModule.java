// Stand-in for react-native-safe-area-context's native module "RNCSafeAreaContext": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.th3rdwave.safeareacontext;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

/**
 * Unlike the library's module, it exports no constants, so no initial window metrics reach JS.
 */
@ReactModule(name = "RNCSafeAreaContext")
public class SafeAreaContextModule extends ReactContextBaseJavaModule implements TurboModule {
    public SafeAreaContextModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNCSafeAreaContext";
    }
}
