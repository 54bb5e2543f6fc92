// Stand-in for an obfuscated Vungle image loader (ad SDK): a hands a loaded bitmap to its holder;
// there are no ad images here.
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;

public class i {
    public static void a(j holder, Bitmap bitmap, int requestId) {
    }
}
