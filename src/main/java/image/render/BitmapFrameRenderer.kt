/*
 * The caller supplies the target bitmap, and the renderer draws into it in place.
 */
package image.render

import android.graphics.Bitmap

/** Draws one frame of an animated image into a bitmap; false when it can't. */
fun interface BitmapFrameRenderer {
    fun renderFrame(frameNumber: Int, targetBitmap: Bitmap): Boolean
}
