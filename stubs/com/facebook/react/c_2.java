// Stand-in for an obfuscated name of React Native's BaseReactPackage, as the app's packages were
// built against it, with view managers of any view and shadow node type; it
// hands everything on to the real BaseReactPackage.
package com.facebook.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import java.util.List;

public abstract class c_2 extends BaseReactPackage {
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return super.createViewManagers(reactContext);
    }
}
