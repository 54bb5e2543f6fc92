// Stand-in for Nitro Modules' core's native module "NitroModules": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.jalderix.nitro;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public class NitroModules extends ReactContextBaseJavaModule implements TurboModule {
    public NitroModules(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "NitroModules";
    }
}
