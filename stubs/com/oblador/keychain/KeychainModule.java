// Stand-in for react-native-keychain's native module "RNKeychainManager": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.oblador.keychain;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class KeychainModule extends ReactContextBaseJavaModule {
    public KeychainModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNKeychainManager";
    }
}
