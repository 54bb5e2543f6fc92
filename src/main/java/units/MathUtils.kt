/*
 * Converts between pixels and density-independent units through React Native's PixelUtil; the Int
 * overload widens to Float first.
 */
package units

import com.facebook.react.uimanager.PixelUtil

object MathUtils {
    /** Pixels to density-independent points, as React Native lays out. */
    @JvmStatic
    fun toDp(pixels: Int): Double = toDp(pixels.toFloat())

    /**
     * PixelUtil's Float result is widened to Double.
     */
    @JvmStatic
    fun toDp(pixels: Float): Double = PixelUtil.toDIPFromPixel(pixels).toDouble()

    /** Density-independent pixels to pixels at the screen's density, as React Native lays out. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = PixelUtil.toPixelFromDIP(dp)
}
