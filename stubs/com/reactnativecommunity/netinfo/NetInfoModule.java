// Stand-in for @react-native-community/netinfo's native module "RNCNetInfo": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.reactnativecommunity.netinfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Lacks the library's getCurrentState, so no network state is reported.
 */
public class NetInfoModule extends ReactContextBaseJavaModule {
    public NetInfoModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNCNetInfo";
    }
}
