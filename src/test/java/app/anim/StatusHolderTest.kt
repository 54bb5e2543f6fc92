package app.anim

import android.app.Application
import android.graphics.Bitmap
import app.ads.AnimatedDrawableBackend
import app.holder.ComponentHolder
import com.facebook.soloader.BackupSoSource
import com.facebook.soloader.DirectorySoSource
import com.facebook.soloader.SoLoaderDSONotFoundError
import com.facebook.soloader.SoLoaderULError
import com.facebook.soloader.SoSource
import image.pool.AnimationBackend
import image.pool.BitmapFrameCache
import java.util.concurrent.ExecutorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.mock
import org.mockito.Mockito.never
import org.mockito.Mockito.times
import org.mockito.Mockito.verify
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatusHolderTest {
    private val sevenFrames = object : AnimatedDrawableBackend.AnimatedImage {
        override fun frameCount() = 7
        override fun loopCount() = 0
        override fun getWidth() = 1
        override fun getHeight() = 1
        override fun getDuration() = 700
    }

    @Test
    fun theNextFramesArePrefetchedOnce() {
        val backend = object : AnimationBackend {
            override val animationInformation: Any = ComponentHolder(AnimatedDrawableBackend(sevenFrames))
            override fun renderFrame(frameNumber: Int): Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        val cache = BitmapFrameCache()
        cache.put(0, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        val executor = mock(ExecutorService::class.java)
        val preparer = Provider2(executor)
        val strategy = StatusHolder(3, 0)

        // Three frames after frame 5 of 7 are 6, 0 and 1; 0 is cached already.
        strategy.prepareFrames(preparer, cache, backend, 5)
        strategy.prepareFrames(preparer, cache, backend, 5)
        val jobs = ArgumentCaptor.forClass(Runnable::class.java)
        verify(executor, times(2)).execute(jobs.capture())
        assertEquals(listOf(6, 1), jobs.allValues.map { (it as FrameDecodeJob).frameNumber })

        jobs.allValues.forEach { it.run() }
        assertTrue(cache.contains(6) && cache.contains(1))
        assertEquals(0, preparer.pendingJobs.size())
        strategy.prepareFrames(preparer, cache, backend, 5)
        verify(executor, times(2)).execute(org.mockito.ArgumentMatchers.any())
    }

    @Test
    fun soLoaderRecoveryReunpacksTheBackupSources() {
        val backup = mock(BackupSoSource::class.java)
        val directory = mock(DirectorySoSource::class.java)
        val sources = arrayOf<SoSource>(directory, backup)
        val recovery = StatusHolder(1, 0)

        assertFalse(recovery.recoverLibrary(UnsatisfiedLinkError("libx.so"), sources))
        assertFalse(recovery.recoverLibrary(SoLoaderULError(null, "dlopen failed: /data/app/libx.so"), sources))
        // A library missing from the sources is looked for in the backup only when bit 0 is set.
        `when`(backup.peekAndPrepareSoSource("libx.so", 0)).thenReturn(true)
        assertFalse(StatusHolder(0, 0).recoverLibrary(SoLoaderDSONotFoundError("libx.so", "not found"), sources))
        assertTrue(recovery.recoverLibrary(SoLoaderDSONotFoundError("libx.so", "not found"), sources))
        verify(backup, never()).prepare(0)

        // A load failure under the app's directory unpacks the backup again.
        assertTrue(recovery.recoverLibrary(SoLoaderULError("libx.so", "dlopen failed: /data/app/libx.so"), sources))
        verify(backup).prepare(0)
        verify(directory).setExplicitDependencyResolution()
        assertFalse(recovery.recoverLibrary(SoLoaderULError("libx.so", "dlopen failed: /system/libx.so"), sources))
    }
}
