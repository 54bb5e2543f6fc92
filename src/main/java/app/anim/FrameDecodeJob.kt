/*
 * A Runnable run on the preparer's executor that decodes one frame into the shared cache and then
 * drops its own entry from the pending jobs, under their lock.
 */
package app.anim

import image.pool.AnimationBackend
import image.pool.BitmapFrameCache

/**
 * Renders one frame into the cache unless it is there already, then leaves the preparer's pending
 * jobs.
 */
class FrameDecodeJob(
    val preparer: Provider2,
    val backend: AnimationBackend,
    val cache: BitmapFrameCache,
    val frameNumber: Int,
    val key: Int,
) : Runnable {
    override fun run() {
        try {
            // A frame already cached is not rendered again, and a null render leaves the cache
            // unchanged.
            if (!cache.contains(frameNumber)) {
                backend.renderFrame(frameNumber)?.let { cache.put(frameNumber, it) }
            }
        } finally {
            // The removal sits in finally, so a render that throws still clears its key. The lock
            // is the same SparseArray, which is not thread-safe by itself.
            synchronized(preparer.pendingJobs) {
                preparer.pendingJobs.remove(key)
            }
        }
    }
}
