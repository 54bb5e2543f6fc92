// Stand-in for Mintegral's load component (ad SDK): its step that the app's code calls has nothing behind it here.
package com.mbridge.msdk.config.component.load;

public class LoadCpt {
    public static void g(LoadCpt component, String unitId, com.mbridge.msdk.config.component.load.model.a model, com.mbridge.msdk.config.component.base.b_2 callback) {
    }
}
