package app.anim

import android.app.Application
import android.graphics.Bitmap
import app.ads.AnimatedDrawableBackend
import app.frames.FrameLoaderFactory
import app.frames.FrameStats
import app.holder.ComponentHolder
import image.render.BitmapFrameRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnimatedImageBackendTest {
    // Four frames of 400 x 200 over 400 ms.
    private val image = object : AnimatedDrawableBackend.AnimatedImage {
        override fun frameCount() = 4
        override fun loopCount() = 0
        override fun getWidth() = 400
        override fun getHeight() = 200
        override fun getDuration() = 400
    }
    private val rendered = mutableListOf<Int>()
    private val renderer = BitmapFrameRenderer { frame, _ -> rendered.add(frame) }
    private val factory = FrameLoaderFactory(RuntimeEnvironment.getApplication(), 2, Bitmap.Config.ARGB_8888)

    private fun backend(key: String, scaleToFit: Boolean) =
        AnimatedImageBackend(key, ComponentHolder(AnimatedDrawableBackend(image)), renderer, factory, scaleToFit)

    @Test
    fun framesAreDrawnThroughOneLoaderPerKeyScaledToFit() {
        val backend = backend("clip", true)
        // Asked for 100 x 50, the frames ahead are rendered at that size.
        backend.onSizeChanged(100, 50)
        assertEquals(listOf(0, 1), rendered)
        val exact = FrameStats.firstKindCount.get()
        val frame = backend.getFrame(0, 100, 50)!!.get()
        assertEquals(100 to 50, frame.width to frame.height)
        assertEquals(exact + 1, FrameStats.firstKindCount.get())
        assertEquals(listOf(0, 1), rendered)

        // A frame outside the buffer moves the window there and is rendered when asked for.
        val onDemand = FrameStats.secondKindCount.get()
        backend.getFrame(3, 100, 50)
        assertEquals(listOf(0, 1, 3, 3), rendered)
        assertEquals(onDemand + 1, FrameStats.secondKindCount.get())

        // Released, the loader waits under its key for the next backend of the same image.
        val loader = backend.getOrCreateFrameLoader()
        backend.release()
        assertSame(loader, backend("clip", true).getOrCreateFrameLoader())
        assertFalse(FrameLoaderFactory.cache.containsKey("clip"))
    }

    @Test
    fun framesAreOnlyScaledDownKeepingTheirShape() {
        val backend = backend("shape", true)
        assertEquals(100 to 50, backend.computeTargetSize(100, 50).let { it.width to it.height })
        // Taller than wide: the height leads.
        assertEquals(300 to 150, backend.computeTargetSize(100, 150).let { it.width to it.height })
        assertEquals(400 to 200, backend.computeTargetSize(800, 400).let { it.width to it.height })
        assertEquals(400 to 200, backend("whole", false).computeTargetSize(100, 50).let { it.width to it.height })
    }
}
