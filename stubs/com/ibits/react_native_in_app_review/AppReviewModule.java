// Stand-in for react-native-in-app-review's native module "InAppReviewModule": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.ibits.react_native_in_app_review;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * No React methods here, unlike the library's review module.
 */
public class AppReviewModule extends ReactContextBaseJavaModule {
    public AppReviewModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "InAppReviewModule";
    }
}
