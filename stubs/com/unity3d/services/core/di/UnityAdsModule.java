// Stand-in for Unity Ads' dependency module (ad SDK): its step that the app's code calls has nothing
// behind it here.
package com.unity3d.services.core.di;

public class UnityAdsModule {
    public static Object a(com.unity3d.services.core.properties.ApplicationContextProvider provider, String name) {
        return null;
    }
}
