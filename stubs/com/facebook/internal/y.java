// Stand-in for an obfuscated Facebook SDK helper, as the app's code was built against it: b hands its
// value on unchanged, or asks the SDK's feature manager whether a feature is on.
package com.facebook.internal;

public class y {
    public static Object b(Object value) {
        return value;
    }

    public static boolean b(w_2 feature) {
        return FeatureManager.isEnabled(FeatureManager.Feature.valueOf(feature.name()));
    }
}
