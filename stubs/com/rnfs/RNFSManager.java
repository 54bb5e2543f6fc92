// Stand-in for react-native-fs's native module "RNFSManager": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.rnfs;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Exposes none of the library's file calls, such as readFile.
 */
public class RNFSManager extends ReactContextBaseJavaModule {
    public RNFSManager(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNFSManager";
    }
}
