/*
 * Answers whether reflective access to a named member of a class is denied, and answers yes
 * whenever no answer can be obtained.
 */
package com.unity3d.coherence;

public abstract class ReflectionGuard {
    public static volatile com.google.firebase.messaging.h loader;

    public static boolean isReflectionDenied(Class<?> clazz, String memberName) {
        com.google.firebase.messaging.h loader = ReflectionGuard.loader;
        if (loader == null) {
            // Force-load the native bridge, then read the loader again
            try {
                // Passing true makes Class.forName run the bridge's static initializers. Any
                // Throwable is swallowed, so the null check below decides.
                Class.forName(CoherenceBridge.class.getName(), true, ReflectionGuard.class.getClassLoader());
                loader = ReflectionGuard.loader;
            } catch (Throwable t) {}
        }
        // If there is still no loader, or if the bridge call throws, access counts as denied.
        if (loader == null) {
            return true;
        }
        try {
            return CoherenceBridge.reflectionDenied(clazz, memberName);
        } catch (Throwable t) {
            return true;
        }
    }
}
