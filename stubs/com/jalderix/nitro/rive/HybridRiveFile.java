// Stand-in for the Nitro Rive module's file (a React Native library built from its sources by React
// Native's Gradle build, not served for the JVM): its step for a weakly held reference has nothing
// behind it here.
package com.jalderix.nitro.rive;

import java.lang.ref.WeakReference;

public class HybridRiveFile {
    public static void b(WeakReference<?> reference) {
    }
}
