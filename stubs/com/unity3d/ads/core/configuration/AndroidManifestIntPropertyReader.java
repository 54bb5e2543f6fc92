// Stand-in for Unity Ads' manifest property reader (ad SDK): no property is set here, so it reads none.
package com.unity3d.ads.core.configuration;

public class AndroidManifestIntPropertyReader {
    public static Object a(AndroidManifestIntPropertyReader reader, String name) {
        return null;
    }
}
