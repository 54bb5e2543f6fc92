/*
 * Process-wide counters for animated frame drawing, kept on the main thread's handler. Touching
 * the object first creates the handler and posts the sampling and clean-up jobs.
 */
package app.frames

import android.os.Handler
import android.os.Looper
import app.anim.FrameCallback
import app.dispatch2.BackgroundJob
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The animations being drawn, and how many frames of each FrameStatus, in its order, they drew. */
object FrameStats {
    /**
     * Weak keys let an animation that is no longer referenced drop out; the synchronized wrapper
     * allows access from several threads.
     */
    @JvmField
    val trackedAnimations: MutableMap<FrameCallback, Int> = Collections.synchronizedMap(WeakHashMap())

    @JvmField
    val firstKindCount = AtomicInteger()

    @JvmField
    val secondKindCount = AtomicInteger()

    @JvmField
    val thirdKindCount = AtomicInteger()

    /** The main thread's handler that the sampling and clean-up tasks run on, every 2 s and 10 s. */
    @JvmField
    val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    @JvmField
    val sampleTask = BackgroundJob(1)

    @JvmField
    val cleanupTask = BackgroundJob(2)

    // Sampling and clean-up start with the first animation drawn; each run posts the next.
    init {
        handler.value.post(sampleTask)
        handler.value.post(cleanupTask)
    }

    @JvmStatic
    fun adjust(animation: FrameCallback, delta: Int) {
        animation.adjust(delta)
    }
}
