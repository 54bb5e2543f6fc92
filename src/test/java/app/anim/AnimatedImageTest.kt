/*
 * Tests an animated image backend that renders frames through a shared frame loader, a prefetch
 * strategy that queues decode jobs, and a recovery step for native library load failures. The
 * backend takes its metadata from a four-frame 400 by 200 image and reports every frame it renders
 * to a recording renderer. It gets its loader from a factory cache keyed by name, so a released
 * loader can be picked up by the next backend with the same key. The prefetch test captures jobs
 * with a mocked executor and runs them by hand, and the recovery test mocks the library sources.
 */
package app.anim

import android.app.Application
import android.graphics.Bitmap
import app.ads.AnimatedDrawableBackend
import app.frames.FrameLoaderFactory
import app.frames.FrameStats
import app.holder.ComponentHolder
import com.facebook.soloader.BackupSoSource
import com.facebook.soloader.DirectorySoSource
import com.facebook.soloader.SoLoaderDSONotFoundError
import com.facebook.soloader.SoLoaderULError
import com.facebook.soloader.SoSource
import image.pool.AnimationBackend
import image.pool.BitmapFrameCache
import image.render.BitmapFrameRenderer
import java.util.concurrent.ExecutorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.`when`
import org.mockito.Mockito.mock
import org.mockito.Mockito.never
import org.mockito.Mockito.times
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnimatedImageTest {
    // Four frames of 400 x 200 over 400 ms.
    private val image = object : AnimatedDrawableBackend.AnimatedImage {
        override fun frameCount() = 4
        override fun loopCount() = 0
        override fun getWidth() = 400
        override fun getHeight() = 200
        override fun getDuration() = 400
    }
    /**
     * Frame numbers in render order; the tests compare this list against exact expected sequences.
     */
    private val rendered = mutableListOf<Int>()
    private val renderer = BitmapFrameRenderer { frame, _ -> rendered.add(frame) }
    private val factory = FrameLoaderFactory(RuntimeEnvironment.getApplication(), 2, Bitmap.Config.ARGB_8888)

    /**
     * scaleToFit decides whether computeTargetSize shrinks frames toward the requested size or
     * keeps the image's own 400 by 200.
     */
    private fun backend(key: String, scaleToFit: Boolean) =
        AnimatedImageBackend(key, ComponentHolder(AnimatedDrawableBackend(image)), renderer, factory, scaleToFit)

    @Test
    fun framesAreDrawnThroughOneLoaderPerKeyScaledToFit() {
        val backend = backend("clip", true)
        // Asked for 100 x 50, the frames ahead are rendered at that size.
        backend.onSizeChanged(100, 50)
        assertEquals(listOf(0, 1), rendered)
        // The frame counters are static and shared, so each check compares against a value read
        // just before the call.
        val exact = FrameStats.firstKindCount.get()
        // Frame 0 was already rendered ahead at 100 by 50, so this lookup is served without a new
        // render and raises only the first counter.
        val frame = backend.getFrame(0, 100, 50)!!.get()
        assertEquals(100 to 50, frame.width to frame.height)
        assertEquals(exact + 1, FrameStats.firstKindCount.get())
        assertEquals(listOf(0, 1), rendered)

        // A frame outside the buffer moves the window there and is rendered when asked for.
        val onDemand = FrameStats.secondKindCount.get()
        // The expected list grows by two 3s, one render as the window moves and one for the
        // request, while the second counter rises by one.
        backend.getFrame(3, 100, 50)
        assertEquals(listOf(0, 1, 3, 3), rendered)
        assertEquals(onDemand + 1, FrameStats.secondKindCount.get())

        // Released, the loader waits under its key for the next backend of the same image.
        val loader = backend.getOrCreateFrameLoader()
        backend.release()
        // A later backend with the same key gets the same loader object, and taking it removes the
        // key, so a parked loader is handed out at most once.
        assertSame(loader, backend("clip", true).getOrCreateFrameLoader())
        assertFalse(FrameLoaderFactory.cache.containsKey("clip"))
    }

    @Test
    fun framesAreOnlyScaledDownKeepingTheirShape() {
        val backend = backend("shape", true)
        // Worked scale: 100 by 50 against 400 by 200 is a factor of 0.25 on both sides, giving 100
        // by 50.
        assertEquals(100 to 50, backend.computeTargetSize(100, 50).let { it.width to it.height })
        // Taller than wide: the height leads.
        assertEquals(300 to 150, backend.computeTargetSize(100, 150).let { it.width to it.height })
        // In the case before, 150 / 200 is 0.75, applied to both sides as 300 by 150; here 800 by
        // 400 would mean scaling up, which is not done, so 400 by 200 stays.
        assertEquals(400 to 200, backend.computeTargetSize(800, 400).let { it.width to it.height })
        // With scaleToFit off, the requested size is ignored and the full image size comes back.
        assertEquals(400 to 200, backend("whole", false).computeTargetSize(100, 50).let { it.width to it.height })
    }

    @Test
    fun anImageShorterThanItsFrameCountTakesOneMillisecondAFrame() {
        val still = object : AnimatedDrawableBackend.AnimatedImage by image {
            override fun getDuration() = 0
        }
        val backend = AnimatedImageBackend("still", ComponentHolder(AnimatedDrawableBackend(still)), renderer, factory, false)
        assertEquals(1000, backend.frameDurationMs)
    }

    @Test
    fun theNextFramesArePrefetchedOnce() {
        val backend = object : AnimationBackend {
            // The strategy reads the frame count, 4, from the holder exposed as
            // animationInformation.
            override val animationInformation: Any = ComponentHolder(AnimatedDrawableBackend(image))
            override fun renderFrame(frameNumber: Int): Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        val cache = BitmapFrameCache()
        cache.put(0, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        val executor = mock(ExecutorService::class.java)
        val preparer = Provider2(executor)
        // The first value, 3, sets how many frames after the current one are prepared.
        val strategy = StatusHolder(3, 0)

        // Three frames after frame 2 of 4 are 3, 0 and 1; 0 is cached already.
        strategy.prepareFrames(preparer, cache, backend, 2)
        // A second call before the jobs run submits nothing new, because frames 3 and 1 are
        // already pending.
        strategy.prepareFrames(preparer, cache, backend, 2)
        val jobs = ArgumentCaptor.forClass(Runnable::class.java)
        verify(executor, times(2)).execute(jobs.capture())
        // Only uncached frames are submitted, counting on from frame 2 and wrapping past the last
        // frame: 3, then 1, with 0 skipped.
        assertEquals(listOf(3, 1), jobs.allValues.map { (it as FrameDecodeJob).frameNumber })

        // Running the captured jobs renders through renderFrame into the cache and removes them
        // from pendingJobs.
        jobs.allValues.forEach { it.run() }
        assertTrue(cache.contains(3) && cache.contains(1))
        assertEquals(0, preparer.pendingJobs.size())
        // All three frames are now cached, so a third call submits nothing and the count stays at
        // two.
        strategy.prepareFrames(preparer, cache, backend, 2)
        verify(executor, times(2)).execute(org.mockito.ArgumentMatchers.any())
    }

    @Test
    fun soLoaderRecoveryReunpacksTheBackupSources() {
        val backup = mock(BackupSoSource::class.java)
        val directory = mock(DirectorySoSource::class.java)
        val sources = arrayOf<SoSource>(directory, backup)
        // The first argument holds flag bits; bit 0 enables the backup lookup, as the
        // StatusHolder(0, 0) case shows.
        val recovery = StatusHolder(1, 0)

        // A plain UnsatisfiedLinkError isn't handled, and neither is a SoLoaderULError without a
        // library name.
        assertFalse(recovery.recover(UnsatisfiedLinkError("libx.so"), sources))
        assertFalse(recovery.recover(SoLoaderULError(null, "dlopen failed: /data/app/libx.so"), sources))
        // A library missing from the sources is looked for in the backup only when bit 0 is set.
        `when`(backup.peekAndPrepareSoSource("libx.so", 0)).thenReturn(true)
        assertFalse(StatusHolder(0, 0).recover(SoLoaderDSONotFoundError("libx.so", "not found"), sources))
        // peekAndPrepareSoSource succeeds for libx.so, so recovery reports true without a full
        // prepare of the backup.
        assertTrue(recovery.recover(SoLoaderDSONotFoundError("libx.so", "not found"), sources))
        verify(backup, never()).prepare(0)

        // A load failure under the app's directory unpacks the backup again.
        assertTrue(recovery.recover(SoLoaderULError("libx.so", "dlopen failed: /data/app/libx.so"), sources))
        // Re-unpacking calls prepare(0) on the backup and turns on explicit dependency resolution
        // for the directory source.
        verify(backup).prepare(0)
        verify(directory).setExplicitDependencyResolution()
        // A failing path outside /data/app doesn't qualify, so recovery returns false.
        assertFalse(recovery.recover(SoLoaderULError("libx.so", "dlopen failed: /system/libx.so"), sources))
    }
}
