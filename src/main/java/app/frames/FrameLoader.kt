/*
 * Keeps a sliding window of prerendered bitmaps for an animated image, in a concurrent map keyed
 * by frame index. loadFrames records the target size, recentres the window on currentIndex, evicts
 * frames outside it, then renders the missing ones. loadFrame renders one frame at the recorded
 * size and falls back to a buffered neighbour; both methods share the object lock.
 */
package app.frames

import android.content.Context
import android.graphics.Bitmap
import app.ads.AnimatedDrawableBackend
import app.anim.StatusHolder
import app.common.ValuePair
import app.holder.ComponentHolder
import com.facebook.common.references.CloseableReference
import com.facebook.common.references.ResourceReleaser
import image.render.BitmapFrameRenderer
import java.util.concurrent.ConcurrentHashMap

/**
 * Renders an animated image's frames ahead: from the current frame, a window of bufferLength's
 * status frames at the size last asked for. A frame outside the buffer is rendered when asked for.
 */
class FrameLoader(
    private val context: Context,
    private val renderer: BitmapFrameRenderer,
    bufferLength: StatusHolder,
    animationInformation: ComponentHolder,
    private val bitmapConfig: Bitmap.Config,
) {
    private val frameCount = animationInformation.getFrameCount()
    private val image = (animationInformation.imageData as AnimatedDrawableBackend).image
    private var width = image.getWidth()
    private var height = image.getHeight()

    // Each frame is drawn as itself.
    val frameIndices: Map<Int, Int> = (0 until frameCount).associateWith { it }

    @Volatile
    var currentIndex = 0

    val frameBuffer = ConcurrentHashMap<Int, BufferedFrame>()

    // Wraps a frame index past the last frame round to the first.
    val indexWrapper = StatusHolder(frameCount, 1)

    var windowStart = 0
        private set

    /**
     * Capped at the frame count so the window never exceeds the image: a buffer length of 5 on a
     * 3-frame image gives 3.
     */
    val windowSize = minOf(bufferLength.status, frameCount)

    /**
     * Renders the frames of the window from the current frame that aren't buffered yet, at width x
     * height. Buffered frames outside the window are let go.
     */
    @Synchronized
    fun loadFrames(width: Int, height: Int) {
        this.width = width
        this.height = height
        windowStart = currentIndex
        val window = (0 until windowSize).map { indexWrapper.wrapIndex(windowStart + it) }
        // Each evicted frame is flagged invalidated before the buffer's reference is closed and
        // its entry dropped.
        frameBuffer.entries.removeIf { (index, frame) ->
            val outside = index !in window
            if (outside) {
                frame.invalidated = true
                frame.bitmapRef.close()
            }
            outside
        }
        for (index in window) {
            if (!frameBuffer.containsKey(index)) {
                // A frame the renderer fails on is left out of the buffer, so the next loadFrames
                // tries it again.
                render(index)?.let { frameBuffer[index] = BufferedFrame(it) }
            }
        }
    }

    /**
     * Renders frame i at the last size; when it can't be rendered, the buffered frame nearest
     * before it (round from the last frame) stands in. Null when there is none.
     */
    @Synchronized
    fun loadFrame(i: Int): ValuePair? {
        render(i)?.let { return ValuePair(it, FrameStatus.RENDERED) }
        // Example: with frames 2, 5 and 7 buffered, asking for 4 falls back to 2, and asking for 1
        // wraps round to 7.
        val nearest = frameBuffer.keys.filter { it <= i }.maxOrNull() ?: frameBuffer.keys.maxOrNull()
        val frame = nearest?.let { frameBuffer[it] } ?: return null
        // Returns a clone, so the caller owns and must close its own reference while the buffer
        // keeps its own.
        return ValuePair(frame.bitmapRef.clone(), FrameStatus.NEAREST)
    }

    private fun render(index: Int): CloseableReference<Bitmap>? {
        // The bitmap is built with the display metrics' density. It is recycled at once when
        // rendering fails, and otherwise when the last reference is closed.
        val bitmap = Bitmap.createBitmap(context.resources.displayMetrics, width, height, bitmapConfig)
        if (!renderer.renderFrame(index, bitmap)) {
            bitmap.recycle()
            return null
        }
        return CloseableReference.of(bitmap, ResourceReleaser<Bitmap> { it.recycle() })
    }
}
