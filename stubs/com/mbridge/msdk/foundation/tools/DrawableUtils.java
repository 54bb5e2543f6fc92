// Stand-in for Mintegral's drawable helper (ad SDK): an image given as Base64 data (after a
// "base64," prefix, if any) as a drawable; null when it is no image.
package com.mbridge.msdk.foundation.tools;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static BitmapDrawable toBitmapDrawable(String input) {
        int start = input.indexOf("base64,");
        String data = start < 0 ? input : input.substring(start + 7);
        byte[] bytes;
        try {
            bytes = Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
    }
}
