// Stand-in for React Native Firebase analytics's native module "RNFBAnalyticsModule": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package io.invertase.firebase.analytics;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReactNativeFirebaseAnalyticsModule extends ReactContextBaseJavaModule {
    public ReactNativeFirebaseAnalyticsModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNFBAnalyticsModule";
    }
}
