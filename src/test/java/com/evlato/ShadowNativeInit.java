/*
 * Groups three Robolectric shadows, each replacing the static initHybrid of one React Native
 * class: Hermes, Fabric's component factory and the turbo module delegate. Each returns an empty
 * HybridData, so the Java object's constructor completes without native code. Each parameter list
 * matches the real method's, because Robolectric picks the method to replace by its signature.
 */
package com.evlato;

import com.facebook.jni.HybridData;
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate;
import com.facebook.react.fabric.ComponentFactory;
import java.util.List;
import com.facebook.react.runtime.hermes.HermesInstance;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of the start: the native halves of React Native's Java objects (Hermes, its
 * JavaScript engine, Fabric's component registry and the turbo module manager's delegate) are code
 * that only the device has. Each native init hands back a handle to native state that is never run
 * here.
 */
public final class ShadowNativeInit {
    private ShadowNativeInit() {
    }

    @Implements(HermesInstance.class)
    public static class ShadowHermesInstance {
        @Implementation
        protected static HybridData initHybrid(boolean allocInOldGenBeforeTTI) {
            // The flag is ignored; no engine heap is configured.
            return new HybridData();
        }
    }

    @Implements(ComponentFactory.class)
    public static class ShadowComponentFactory {
        @Implementation
        protected static HybridData initHybrid() {
            return new HybridData();
        }
    }

    @Implements(DefaultTurboModuleManagerDelegate.class)
    public static class ShadowTurboModuleManagerDelegate {
        @Implementation
        protected static HybridData initHybrid(List<?> cxxReactPackages) {
            // The C++ package list is ignored.
            return new HybridData();
        }
    }
}
