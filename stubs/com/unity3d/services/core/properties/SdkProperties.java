// Stand-in for Unity Ads' SDK properties (ad SDK), with the obfuscated member that the app's code
// was built against: d tells an initialization listener of an error code and message, c and b of a
// message. There is no ad SDK here that initializes.
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.InitializationListener;

public class SdkProperties {
    public static void d(InitializationListener listener, int error, String message) {
    }

    public static void c(InitializationListener listener, String message) {
    }

    public static void b(IUnityAdsInitializationListener listener, String message) {
    }
}
