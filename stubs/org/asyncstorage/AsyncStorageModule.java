// Stand-in for @react-native-async-storage/async-storage's native module "RNAsyncStorage": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package org.asyncstorage;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public class AsyncStorageModule extends ReactContextBaseJavaModule implements TurboModule {
    public AsyncStorageModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNAsyncStorage";
    }
}
