package app.anim

/** An animation as the frame stats track it; its size is its backend's frame rate. */
class FrameCallback(private val backend: AnimatedImageBackend) {
    val size: Int
        get() = backend.frameDurationMs
}
