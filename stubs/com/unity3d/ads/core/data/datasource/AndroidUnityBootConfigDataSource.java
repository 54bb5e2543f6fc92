// Stand-in for Unity Ads' boot config source (ad SDK): its step a has nothing behind it here.
package com.unity3d.ads.core.data.datasource;

public class AndroidUnityBootConfigDataSource {
    public static Object a(AndroidUnityBootConfigDataSource source) {
        return kotlin.Unit.INSTANCE;
    }
}
