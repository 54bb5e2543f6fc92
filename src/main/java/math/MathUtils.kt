/*
 * Delegates to PixelUtil, so the result follows the density that PixelUtil holds.
 */
package math

import com.facebook.react.uimanager.PixelUtil

object MathUtils {
    /** Pixels to density-independent pixels at the screen's density, as React Native has it. */
    @JvmStatic
    fun convert(px: Float): Float = PixelUtil.toDIPFromPixel(px)
}
