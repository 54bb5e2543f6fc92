// Stand-in for react-native-get-random-values's native module "RNGetRandomValues": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package org.linusu;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public class RNGetRandomValuesModule extends ReactContextBaseJavaModule implements TurboModule {
    public RNGetRandomValuesModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNGetRandomValues";
    }
}
