// Stand-in for react-native-permissions's native module "RNPermissions": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.zoontek.rnpermissions;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public class RNPermissionsModule extends ReactContextBaseJavaModule implements TurboModule {
    public RNPermissionsModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNPermissions";
    }
}
