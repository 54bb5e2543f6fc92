/*
 * isSupported screens an image; createDrawable's result is nullable, so a supported image can
 * still yield no drawable.
 */
package drawables

import android.graphics.drawable.Drawable
import imaging.Image

/** Makes drawables from the images that it supports. */
interface DrawableResolver {
    fun isSupported(image: Image): Boolean

    fun createDrawable(image: Image): Drawable?
}
