// Stand-in for AppLovin MAX's React Native package (ad SDK, not rebuilt here): a() gives the module
// infos of its one module.
package com.applovin.reactnative;

import com.facebook.react.module.model.ReactModuleInfo;
import java.util.HashMap;
import java.util.Map;

public class AppLovinMAXPackage {
    public static Map<String, ReactModuleInfo> a() {
        Map<String, ReactModuleInfo> infos = new HashMap<>();
        infos.put("AppLovinMAX", new ReactModuleInfo("AppLovinMAX", "com.applovin.reactnative.AppLovinMAXModule",
                false, false, false, true));
        return infos;
    }
}
