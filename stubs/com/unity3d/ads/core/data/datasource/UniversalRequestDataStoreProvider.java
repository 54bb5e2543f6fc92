// Stand-in for Unity Ads' universal request store provider (ad SDK): its steps a and b (for a corrupt
// store) have nothing behind them here.
package com.unity3d.ads.core.data.datasource;

public class UniversalRequestDataStoreProvider {
    public static Object a(UniversalRequestDataStoreProvider source) {
        return kotlin.Unit.INSTANCE;
    }

    public static void b(androidx.datastore.core.CorruptionException exception) {
    }
}
