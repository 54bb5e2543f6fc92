package app.ui.color;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import attrs.ThemeAttrReader;
import themes.ThemeAttrResolver;

/**
 * Adjusts colors that match the theme's background color: they are blended
 * toward another theme color by an amount that grows logarithmically with
 * elevation, and a translucent overlay color is composited on top.
 *
 * <p>Colors are returned unchanged when the adjustment is disabled or when
 * the color does not match the background color.
 */
public final class ContrastColorAdjuster {

    /** Alpha of the overlay color composited over adjusted colors. */
    public static final int ALPHA_LIMIT =
            (int) Math.round(5.1000000000000005d);

    public final boolean enabled;
    public final int textColor;
    public final int overlayColor;
    public final int backgroundColor;
    public final float density;

    public ContrastColorAdjuster(Context context) {
        this.enabled = ThemeAttrReader.getBoolean(
                context, 2130969071, false);
        this.textColor = ThemeAttrResolver.getInt(
                context, 2130969070, 0);
        this.overlayColor = ThemeAttrResolver.getInt(
                context, 2130969069, 0);
        this.backgroundColor = ThemeAttrResolver.getInt(
                context, 2130968905, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns the color adjusted for the given elevation.
     *
     * <p>If the adjuster is disabled, or the opaque form of the color does not
     * match the background color, the color is returned unchanged. Otherwise
     * it is blended toward {@code textColor} by a ratio that grows with the
     * log of the elevation, and {@code overlayColor} (if set) is composited on
     * top. The original alpha is kept.
     *
     * @param elevationDp the elevation; it is divided by the display density.
     * @param color       the color to adjust.
     * @return the adjusted color, or {@code color} unchanged on a no-op.
     */
    public final int ensureContrast(
            float elevationDp, int color) {
        // Alpha is forced to 255 before comparing, so translucent forms of the background still
        // match; a background color whose alpha is below 255 never matches.
        if (!enabled
                || ColorUtils.setAlphaComponent(color, 255)
                        != backgroundColor) {
            return color;
        }
        // The guards keep log1p away from a divide by zero or negative input. Example: elevation 8
        // at density 2 gives log1p(4) ≈ 1.609, times 4.5 plus 2 ≈ 9.24, so ratio ≈ 0.092. Hitting
        // the 100 cap needs log1p near 21.8.
        float ratio = (density <= 0 || elevationDp <= 0)
                ? 0f
                : Math.min(
                        (float) Math.log1p(elevationDp / density)
                                * 4.5f + 2.0f,
                        100f)
                        / 100f;
        int originalAlpha = Color.alpha(color);
        int blended =
                ThemeAttrResolver.blendColors(
                        ratio,
                        ColorUtils.setAlphaComponent(color, 255),
                        textColor);
        // A zero overlay color means no overlay, and none is added when ratio is 0.
        if (ratio > 0 && overlayColor != 0) {
            blended = ColorUtils.compositeColors(
                    ColorUtils.setAlphaComponent(overlayColor, ALPHA_LIMIT),
                    blended);
        }
        // Restores the caller's alpha, since blending and compositing ran on the opaque color.
        return ColorUtils.setAlphaComponent(blended, originalAlpha);
    }
}
