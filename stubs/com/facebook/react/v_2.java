// Stand-in for an obfuscated name of React Native's BaseReactPackage, as the app's packages were
// built against it, where the view managers are a mutable list that may be null; it hands
// everything on to the real BaseReactPackage.
package com.facebook.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import java.util.List;
import kotlin.annotations.jvm.Mutable;
import org.jetbrains.annotations.Nullable;

public abstract class v_2 extends BaseReactPackage {
    @Override
    @Mutable
    @Nullable
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return super.createViewManagers(reactContext);
    }
}
