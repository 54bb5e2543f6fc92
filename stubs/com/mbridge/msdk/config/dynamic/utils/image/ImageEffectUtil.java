// Stand-in for Mintegral's image effects (ad SDK): the corner radii that a corner key names (all
// four corners, or the one in its name, in Path's order: top left, top right, bottom right, bottom
// left), a blur that the SDK's renderer would draw (the bitmap is shown as it is), and its image
// loader, which fetches nothing here.
package com.mbridge.msdk.config.dynamic.utils.image;

import android.graphics.Bitmap;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;

public final class ImageEffectUtil {
    private static final String[] CORNERS = {"cornerTopLeft", "cornerTopRight", "cornerBottomRight", "cornerBottomLeft"};

    private ImageEffectUtil() {
    }

    public static float[] buildCornerRadii(String key, float radius) {
        float[] radii = new float[8];
        for (int i = 0; i < CORNERS.length; i++) {
            if (key.equalsIgnoreCase("corner") || key.equalsIgnoreCase("cornerAll") || key.equalsIgnoreCase(CORNERS[i])) {
                radii[2 * i] = radius;
                radii[2 * i + 1] = radius;
            }
        }
        return radii;
    }

    public static void applyBlur(ComponentImageView imageView, float radius, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public static void loadUrl(String url, ComponentImageView imageView) {
    }
}
