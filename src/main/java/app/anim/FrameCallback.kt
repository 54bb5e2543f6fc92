/*
 * Adapts an AnimatedImageBackend for the frame stats, reading its frame duration as size.
 */
package app.anim

/**
 * An animation as the frame stats track it; its size is its backend's frame rate, and adjust makes
 * its next frames come sooner (a positive delta) or later, by at least a millisecond.
 */
class FrameCallback(private val backend: AnimatedImageBackend) {
    val size: Int
        get() = backend.frameDurationMs

    fun adjust(delta: Int) {
        // With a delay of 16, a delta of 20 gives 1, held by the floor, and a delta of -4 gives
        // 20.
        backend.nextFrameDelayMs = maxOf(1, backend.nextFrameDelayMs - delta)
    }
}
