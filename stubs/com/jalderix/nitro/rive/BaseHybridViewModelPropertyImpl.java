// Stand-in for the Nitro Rive module's view-model property (a React Native library built from its
// sources, not served for the JVM): its step that the app's code calls has nothing behind it here.
package com.jalderix.nitro.rive;

public class BaseHybridViewModelPropertyImpl {
    public static void a(java.lang.ref.WeakReference<?> instance, String value) {
    }
}
