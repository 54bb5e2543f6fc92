// Stand-in for @invertase/react-native-apple-authentication (sign-in service)'s native module "RNAppleAuthentication": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.RNAppleAuthentication;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Unlike the library's module, exposes no methods to JavaScript.
 */
public class AppleAuthenticationAndroidModule extends ReactContextBaseJavaModule {
    public AppleAuthenticationAndroidModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNAppleAuthentication";
    }
}
