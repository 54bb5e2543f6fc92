// Stand-in for Unity Ads' ad-quality version source (ad SDK): its steps (the version read and
// the handling of a missing ad-quality library) have nothing behind them here.
package com.unity3d.ads.core.data.datasource;

public class AndroidAdQualityVersionDataSource {
    public static Object a(NoClassDefFoundError error) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object b(ClassNotFoundException error) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object c(AndroidAdQualityVersionDataSource source) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object d(NoSuchMethodError error) {
        return kotlin.Unit.INSTANCE;
    }
}
