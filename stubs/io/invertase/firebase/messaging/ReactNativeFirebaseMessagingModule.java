// Stand-in for React Native Firebase messaging's native module "RNFBMessagingModule": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package io.invertase.firebase.messaging;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReactNativeFirebaseMessagingModule extends ReactContextBaseJavaModule {
    public ReactNativeFirebaseMessagingModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNFBMessagingModule";
    }
}
