// Stand-in for react-native-screens' ScreenDummyLayoutHelper (built from sources by React Native's
// Gradle build, not served for the JVM) under the obfuscated member names that the app uses: it
// keeps the context it is given and listens to its lifecycle.
package com.swmansion.rnscreens.utils;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import java.lang.ref.WeakReference;

public class ScreenDummyLayoutHelper implements LifecycleEventListener {
    public static WeakReference<ScreenDummyLayoutHelper> k;

    public Object f;
    public WeakReference<ReactApplicationContext> g;

    public void b(ReactApplicationContext context) {
        g = new WeakReference<>(context);
    }

    @Override
    public void onHostResume() {
    }

    @Override
    public void onHostPause() {
    }

    @Override
    public void onHostDestroy() {
    }
}
