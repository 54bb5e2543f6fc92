/*
 * Exposes an AnimatedImage's total length through duration, which is read fresh from the image on
 * every access; the nested interface lists what an image must supply.
 */
package app.ads

/** The backend of an animated drawable: the animated image that it draws. */
class AnimatedDrawableBackend(@JvmField val image: AnimatedImage) {
    // The whole animation's length in milliseconds.
    val duration: Int
        get() = image.getDuration()

    /**
     * An animated image: how many frames, how many times it loops (0 for ever), its size and its
     * length in milliseconds.
     */
    interface AnimatedImage {
        fun frameCount(): Int

        fun loopCount(): Int

        fun getWidth(): Int

        fun getHeight(): Int

        fun getDuration(): Int
    }
}
