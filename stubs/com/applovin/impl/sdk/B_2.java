// Stand-in for an obfuscated AppLovin class (ad SDK) into which R8 merged React Native's view
// manager providers: kind 28 provides React Native's DebuggingOverlayManager.
package com.applovin.impl.sdk;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.views.debuggingoverlay.DebuggingOverlayManager;
import javax.inject.Provider;

public class B_2 implements Provider<NativeModule> {
    private final int kind;

    public B_2(int kind) {
        this.kind = kind;
    }

    @Override
    public NativeModule get() {
        if (kind != 28) {
            throw new IllegalArgumentException("No view manager of kind " + kind);
        }
        return new DebuggingOverlayManager();
    }
}
