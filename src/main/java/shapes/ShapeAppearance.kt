/*
 * The constructor is private, so instances come only from Builder.build, which passes on the two
 * resource ids it was given.
 */
package shapes

import android.content.Context

/** The shape of a surface, given by a shape appearance style and an overlay style on top of it. */
class ShapeAppearance private constructor(@JvmField val styleResId: Int, @JvmField val overlayResId: Int) {
    class Builder(private val styleResId: Int, private val overlayResId: Int) {
        fun build() = ShapeAppearance(styleResId, overlayResId)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context, styleResId: Int, overlayResId: Int) = Builder(styleResId, overlayResId)
    }
}
