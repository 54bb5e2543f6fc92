// Stand-in for React Native Firebase messaging's native module "RNFBMessagingModule": the library
// is built from its sources by React Native's Gradle build and isn't served for the JVM. It
// registers under its name; its initial notification (e) is the one that opened the app, none here,
// and its send step (m) has no Firebase Messaging behind it, so nothing is sent.
package io.invertase.firebase.messaging;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ReactNativeFirebaseMessagingModule extends ReactContextBaseJavaModule {
    public ReactNativeFirebaseMessagingModule(ReactApplicationContext context) {
        super(context);
    }

    public static Object e(ReactNativeFirebaseMessagingModule module) {
        return null;
    }

    public static Object m(com.facebook.react.bridge.ReadableMap message) {
        return null;
    }

    @Override
    public String getName() {
        return "RNFBMessagingModule";
    }
}
