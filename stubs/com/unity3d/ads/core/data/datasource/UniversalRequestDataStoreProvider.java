// Stand-in for Unity Ads' universal request store provider (ad SDK): its step a has nothing behind it here.
package com.unity3d.ads.core.data.datasource;

public class UniversalRequestDataStoreProvider {
    public static Object a(UniversalRequestDataStoreProvider source) {
        return kotlin.Unit.INSTANCE;
    }
}
