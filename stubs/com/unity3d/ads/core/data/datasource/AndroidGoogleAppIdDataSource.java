// Stand-in for Unity Ads' Google app id source (ad SDK): its step a has nothing behind it here.
package com.unity3d.ads.core.data.datasource;

public class AndroidGoogleAppIdDataSource {
    public static Object a(AndroidGoogleAppIdDataSource source) {
        return kotlin.Unit.INSTANCE;
    }
}
