/*
 * Supplies React Native module metadata, keyed by module name, for one of three fixed module sets
 * chosen by the variant given at construction.
 */
package app.clipboard;

import app.react.ModuleInfoSource;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;
import com.reactnativecommunity.clipboard.ClipboardModule;

import java.util.HashMap;
import java.util.Map;

public final class ReactModuleInfoProvider implements ModuleInfoSource {
    public final int variant;

    public ReactModuleInfoProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Map getModuleInfos() {
        // Variant 0 builds its entry from the ClipboardModule annotation, 1 yields the haptic
        // feedback entry, and any other value, e.g. 7, falls to the random-values entry.
        switch (this.variant) {
            case 0:
                HashMap hashMap = new HashMap();
                for (Class cls : new Class[]{ClipboardModule.class}) {
                    // Every listed class must carry ReactModule, or the next calls fail with a
                    // NullPointerException.
                    ReactModule annotation = (ReactModule) cls.getAnnotation(ReactModule.class);
                    annotation.hasConstants();
                    annotation.isCxxModule();
                    // The map key and stored name both come from the annotation; the last flag is
                    // true only when the class implements TurboModule.
                    hashMap.put(annotation.name(), new ReactModuleInfo(annotation.name(), cls.getName(), annotation.canOverrideExistingModule(), annotation.needsEagerInit(), false, TurboModule.class.isAssignableFrom(cls)));
                }
                return hashMap;
            case 1:
                HashMap hashMap2 = new HashMap();
                // Hard-coded entry whose class name is the module name itself, marked as a
                // TurboModule.
                hashMap2.put("RNHapticFeedback", new ReactModuleInfo("RNHapticFeedback", "RNHapticFeedback", false, false, false, true));
                return hashMap2;
            default:
                HashMap hashMap3 = new HashMap();
                                hashMap3.put("RNGetRandomValues", new ReactModuleInfo("RNGetRandomValues", "RNGetRandomValues", false, false, false, true));
                return hashMap3;
        }
    }
}
