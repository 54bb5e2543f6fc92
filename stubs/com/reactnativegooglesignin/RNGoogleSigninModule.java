// Stand-in for @react-native-google-signin/google-signin (sign-in service)'s native module "RNGoogleSignin": the library is built from its sources by React
// Native's Gradle build and isn't served for the JVM. It registers under its name and does nothing else.
package com.reactnativegooglesignin;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Lacks signIn and the other calls that the library's module exposes to JavaScript.
 */
public class RNGoogleSigninModule extends ReactContextBaseJavaModule {
    public RNGoogleSigninModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNGoogleSignin";
    }

    /** The step run when a sign-in task ends; there is no sign-in service here to report to. */
    public static void c(RNGoogleSigninModule module, com.google.android.gms.tasks.Task<?> task) {
    }
}
