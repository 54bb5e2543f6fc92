/*
 * The contract for getting an animated image's frames ready and handing them out. prepareFrames
 * receives the Provider2, the frame cache and the backend that decoding works with. getFrame
 * returns a bitmap reference, or null.
 */
package app.anim

import app.callables.BitmapReference
import image.pool.AnimationBackend
import image.pool.BitmapFrameCache

/** How an animated image's frames are got ready before they are drawn, and handed out. */
interface AnimationLoader {
    fun release()

    fun prepareFrames(bitmapFramePreparer: Provider2, bitmapFrameCache: BitmapFrameCache, animationBackend: AnimationBackend, i: Int)

    fun onSizeChanged(i: Int, i2: Int)

    fun onStop()

    fun getFrame(i: Int, i2: Int, i3: Int): BitmapReference?
}
