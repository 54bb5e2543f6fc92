// Stand-in for React Native Firebase app's native module "RNFBAppModule": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and keeps the auth
// domains registered per app name.
package io.invertase.firebase.app;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class ReactNativeFirebaseAppModule extends ReactContextBaseJavaModule {
    public static final Map<String, String> authDomains = new HashMap<>();

    public ReactNativeFirebaseAppModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNFBAppModule";
    }
}
