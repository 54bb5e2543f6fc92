// Stand-in for AppLovin's fullscreen ad activity (ad SDK): its step that the app's code calls has nothing behind it here.
package com.applovin.adview;

/**
 * Not an Activity here, unlike the SDK's.
 */
public class AppLovinFullscreenActivity {
    public static void d(AppLovinFullscreenActivity activity) {
    }
}
