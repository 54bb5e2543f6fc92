package app.ads

/** The backend of an animated drawable: the animated image that it draws. */
class AnimatedDrawableBackend(@JvmField val image: AnimatedImage) {
    /** An animated image: how many frames, and how many times it loops (0 for ever). */
    interface AnimatedImage {
        fun frameCount(): Int

        fun loopCount(): Int
    }
}
