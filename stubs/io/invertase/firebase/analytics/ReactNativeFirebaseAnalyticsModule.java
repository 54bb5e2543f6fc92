// Stand-in for React Native Firebase analytics's native module "RNFBAnalyticsModule": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name; its step i
// resolves a promise with a flag's value.
package io.invertase.firebase.analytics;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReactNativeFirebaseAnalyticsModule extends ReactContextBaseJavaModule {
    public ReactNativeFirebaseAnalyticsModule(ReactApplicationContext context) {
        super(context);
    }

    public static void i(java.util.concurrent.atomic.AtomicBoolean flag, Promise promise) {
        promise.resolve(flag.get());
    }

    @Override
    public String getName() {
        return "RNFBAnalyticsModule";
    }
}
