/*
 * renderFrame may return null, so callers must handle a missing frame.
 */
package image.pool

import android.graphics.Bitmap

/** Draws an animated image's frames; animationInformation tells its frame count. */
interface AnimationBackend {
    val animationInformation: Any

    fun renderFrame(frameNumber: Int): Bitmap?
}
