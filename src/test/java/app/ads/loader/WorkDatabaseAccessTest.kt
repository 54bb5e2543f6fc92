/*
 * Checks two jobs of WorkDatabaseAccess under Robolectric: rebuilding a topic operation queue from
 * a comma-separated string kept in shared preferences, and decoding an encoded image into a bitmap
 * through the platform decoder it is given. The queue test writes the preference with commit, so
 * the value is stored before createQueue reads it. The decode test builds a real PNG so that the
 * decoder sees valid image data.
 */
package app.ads.loader

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.core.util.Pools
import com.facebook.common.internal.Supplier
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.memory.DummyBitmapPool
import com.facebook.imagepipeline.platform.ArtDecoder
import com.facebook.imagepipeline.platform.PlatformDecoderOptions
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.ScheduledThreadPoolExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** WorkDatabaseAccess' topic-operation queue and its image decoder role. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkDatabaseAccessTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theTopicQueueLoadsTheStoredTopicsBetweenSeparators() {
        val prefs = app.getSharedPreferences("topics", Context.MODE_PRIVATE)
        // Each topic is read up to a comma, so the trailing comma ends b: "a,b," yields a, then b.
        prefs.edit().putString("topic_operation_queue", "a,b,").commit()
        val queue = WorkDatabaseAccess.createQueue(prefs, ScheduledThreadPoolExecutor(1))
        // The queue field is cast to ArrayDeque so its contents can be read directly, in insertion
        // order.
        assertEquals(listOf("a", "b"), (queue.queue as ArrayDeque<*>).toList())

        // A single topic with no separator after it isn't loaded.
        prefs.edit().putString("topic_operation_queue", "a").commit()
        assertTrue((WorkDatabaseAccess.createQueue(prefs, ScheduledThreadPoolExecutor(1)).queue as ArrayDeque<*>).isEmpty())
    }

    @Test
    fun anEncodedImageDecodesToAStaticBitmapWithItsExtras() {
        val png = ByteArrayOutputStream().also {
            // A 4 by 3 bitmap compressed at quality 100 gives a lossless PNG whose dimensions can
            // be checked after decoding.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val file = File.createTempFile("image", ".png").apply { writeBytes(png) }
        // The supplier opens a new stream on the temp file each time it is asked, and the size is
        // the PNG's byte count.
        val image = EncodedImage(Supplier { FileInputStream(file) }, png.size)
        val decoder = ArtDecoder(DummyBitmapPool(), Pools.SynchronizedPool<ByteBuffer>(1), PlatformDecoderOptions(true, true))
        // Only the decoder is passed in; decodeImage uses nothing from the four null arguments in
        // this test.
        val access = WorkDatabaseAccess(null, null, null, null, decoder)

        val bitmap = access.decodeImage(image, ImageDecodeOptions.defaults())
        assertEquals(4, bitmap.width)
        assertEquals(3, bitmap.height)
        // Besides the pixels, decodeImage attaches extras to the bitmap, and is_rounded must read
        // false for this plain image.
        assertEquals(false, bitmap.getExtra<Boolean>("is_rounded"))
    }
}
