/*
 * All access locks on the cache instance, so frames can be stored and checked from different
 * threads.
 */
package image.pool

import android.graphics.Bitmap
import android.util.SparseArray

/** The frames of an animated image that are ready to draw, by frame number. */
class BitmapFrameCache {
    private val frames = SparseArray<Bitmap>()

    @Synchronized
    fun contains(frameNumber: Int): Boolean = frames.get(frameNumber) != null

    @Synchronized
    fun put(frameNumber: Int, bitmap: Bitmap) {
        // Putting a frame number that is already present replaces its bitmap.
        frames.put(frameNumber, bitmap)
    }
}
