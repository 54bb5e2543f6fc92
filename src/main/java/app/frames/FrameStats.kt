package app.frames

import app.anim.FrameCallback
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The animations being drawn, and how many frames of each FrameStatus, in its order, they drew. */
object FrameStats {
    @JvmField
    val trackedAnimations: MutableMap<FrameCallback, Int> = Collections.synchronizedMap(WeakHashMap())

    @JvmField
    val firstKindCount = AtomicInteger()

    @JvmField
    val secondKindCount = AtomicInteger()

    @JvmField
    val thirdKindCount = AtomicInteger()
}
