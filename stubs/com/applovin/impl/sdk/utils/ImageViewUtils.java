// Stand-in for AppLovin's image view helper (ad SDK): its step that the app's code calls has nothing behind it here.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void b(String url, com.applovin.impl.sdk.l sdk, android.widget.ImageView view, android.net.Uri uri) {
    }
}
