/*
 * Runs MultiTypeHolder over each thing it can wrap. It decodes through an animated-image factory
 * or Fresco's default decoder, feeds time ticks to an analytics session controller, and reads
 * notification parameters from a Bundle. It also releases bitmaps and byte arrays back to their
 * pools. The file-level suppression lets the test reach internal members such as
 * kotlinx.serialization's CharsetReader and ByteArrayPool8k. The GIF test depends on
 * ShadowGifImage, declared in the config. Each test builds its own holder, so tests share only the
 * application, the decode options and the quality info.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.wrapper

import analytics.AnalyticsFlags
import analytics.AnalyticsService
import analytics.SessionController
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.util.Pools
import app.util.HiddenMembers
import com.facebook.animated.gif.GifImage
import com.facebook.common.internal.Supplier
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.decoder.DecodeException
import com.facebook.imagepipeline.decoder.DefaultImageDecoder
import com.facebook.imagepipeline.image.CloseableAnimatedImage
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.imagepipeline.core.ExecutorSupplier
import com.facebook.cache.common.CacheKey
import org.mockito.Mockito.mock
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.facebook.imagepipeline.memory.DummyBitmapPool
import com.facebook.imagepipeline.platform.ArtDecoder
import com.facebook.imagepipeline.platform.PlatformDecoderOptions
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import kotlinx.serialization.json.internal.ByteArrayPool8k
import kotlinx.serialization.json.internal.CharsetReader
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** MultiTypeHolder's image decoders, analytics sessions, notification params and pools. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowGifImage::class])
class MultiTypeHolderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val options = ImageDecodeOptions.defaults()
    private val quality = ImmutableQualityInfo.FULL_QUALITY

    /**
     * Writes the bytes to a temporary file. The image gets a supplier that opens a new stream on
     * every call, with the byte count as its size.
     */
    private fun encoded(bytes: ByteArray): EncodedImage {
        val file = File.createTempFile("image", ".bin").apply { writeBytes(bytes) }
        return EncodedImage(Supplier { FileInputStream(file) }, bytes.size)
    }

    @Test
    fun aGifDecodesToAnAnimatedImageThroughTheAnimatedFactory() {
        // The factory gets mocks for its bitmap factory, executors and cache, since only its
        // decoding path is used.
        val factory = AnimatedFactoryV2Impl(mock(PlatformBitmapFactory::class.java), mock(ExecutorSupplier::class.java), mock(CountingMemoryCache::class.java) as CountingMemoryCache<CacheKey, CloseableImage>, false, false, 0, 0, null)
        val image = ShadowGifImage.encodedGif()

        // The result is expected to be an animated image wrapping the GifImage the shadow
        // returned.
        val decoded = MultiTypeHolder(factory, 2).decode(image, image.size, quality, options)
        assertTrue(decoded is CloseableAnimatedImage)
        assertTrue((decoded as CloseableAnimatedImage).image is GifImage)
    }

    @Test
    fun theDefaultDecoderDecodesAJpegToAStaticBitmapAndRejectsWhatItCantRead() {
        // A blank 5-by-2 ARGB bitmap is compressed as JPEG at quality 90 to give real encoded
        // bytes.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(5, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // ArtDecoder gets a dummy bitmap pool and a pool of one ByteBuffer to decode with.
        val platform = ArtDecoder(DummyBitmapPool(), Pools.SynchronizedPool<ByteBuffer>(1), PlatformDecoderOptions(true, true))
        val holder = MultiTypeHolder(DefaultImageDecoder(null, null, null, platform), 1)

        // The decoded bitmap keeps width 5 and records is_rounded as false.
        val bitmap = holder.decode(encoded(jpeg), jpeg.size, quality, options) as CloseableStaticBitmap
        assertEquals(5, bitmap.width)
        assertEquals(false, bitmap.getExtra<Boolean>("is_rounded"))

        val unknown = assertThrows(DecodeException::class.java) {
            // 12 is the byte count of "not an image". No format matches these bytes, so decoding
            // fails with "unknown image format".
            holder.decode(encoded("not an image".toByteArray()), 12, quality, options)
        }
        assertEquals("unknown image format", unknown.message)
    }

    @Test
    fun aTimedOutTickStartsASessionWhoseIdIsInSeconds() {
        val service = AnalyticsService(
            app.getSharedPreferences("analytics", Context.MODE_PRIVATE),
            AnalyticsService.Config(setOf(AnalyticsFlags.elapsedRealtimeSessions)),
            AnalyticsService.EventLog(),
        )
        val controller = SessionController(service)
        val holder = MultiTypeHolder(controller, 1)
        // A tick before the controller is initialized is refused.
        assertThrows(IllegalStateException::class.java) { holder.handleTimeTick(1L, 0L) }

        controller.initialized = true
        // The tick time 1234567890123 ms becomes session id 1234567890, the time in whole seconds.
        // The session stops being pending, "_s" is logged, and the id becomes the "_sid" user
        // property.
        holder.handleTimeTick(1234567890123L, 42L)
        assertEquals(1234567890L, service.preferences.sessionId.get())
        assertEquals(false, service.preferences.sessionPending.get())
        assertEquals(listOf("_s"), service.eventLogger.events.map { it.name })
        assertEquals(1234567890L, service.eventLogger.userProperties["_sid"])

        // A tick within the timeout starts nothing; with a first referrer, a new session also logs "_ssr".
        holder.handleTimeTick(1234567890123L + 1000, 43L)
        assertEquals(1, service.eventLogger.events.size)
        service.preferences.firstReferrer.set("ads")
        // Two timeouts later a new session begins. The first referrer "ads" is logged with "_ssr"
        // under the key "_ffr".
        holder.handleTimeTick(1234567890123L + 2 * AnalyticsService.SESSION_TIMEOUT, 44L)
        assertEquals(listOf("_s", "_s", "_ssr"), service.eventLogger.events.map { it.name })
        assertEquals("ads", service.eventLogger.events.last().params.getString("_ffr"))

        // A disabled service leaves the pending flag set and logs nothing.
        service.enabled = false
        holder.handleTimeTick(1234567890123L + 4 * AnalyticsService.SESSION_TIMEOUT, 45L)
        assertEquals(true, service.preferences.sessionPending.get())
        assertEquals(3, service.eventLogger.events.size)
    }

    @Test
    fun notificationParamsFallBackToTheLegacyPrefixAndSkipInvalidSettings() {
        // The title uses the legacy gcm.notification. prefix, and the other keys use gcm.n.
        val bundle = Bundle().apply {
            putString("from", "sender")
            putString("google.c.a.e", "1")
            putString("gcm.notification.title", "Hello")
            putString("gcm.n.light_settings", "[\"#FF0000\", 100, 200]")
            putString("gcm.n.vibrate_timings", "[100]")
            putString("gcm.n.body_loc_args", "[\"a\", 3]")
        }
        val params = MultiTypeHolder(bundle)
        // This key is added after the holder was built, and the holder doesn't see it.
        bundle.putString("gcm.n.late", "x")

        assertEquals("Hello", params.getStringValue("gcm.n.title"))
        assertNull(params.getStringValue("gcm.n.late"))
        // The six-digit "#FF0000" gains full alpha, giving 0xFFFF0000 followed by the two timings.
        // A single vibrate timing is rejected. The number 3 in the localized args comes back as
        // the string "3".
        assertArrayEquals(intArrayOf(0xFFFF0000.toInt(), 100, 200), params.getLightSettings())
        assertNull(params.getVibrateTimings())
        assertArrayEquals(arrayOf<Any?>("a", "3"), params.getLocalizedArgs("gcm.n.body"))
        // Only keys outside the gcm notification namespace remain, namely from and google.c.a.e.
        assertEquals(setOf("from", "google.c.a.e"), params.filterNonEssentialKeys().keySet())

        // The eight-digit colour "#FF000000" gives no light settings. The flag check also accepts
        // the legacy gcm.notification.e key.
        val transparent = MultiTypeHolder(Bundle().apply { putString("gcm.n.light_settings", "[\"#FF000000\", 1, 2]") })
        assertNull(transparent.getLightSettings())
        assertTrue(MultiTypeHolder.isNotificationFlagSet(Bundle().apply { putString("gcm.notification.e", "1") }))
    }

    @Test
    fun pooledBitmapsAndBuffersGoBackWhenReleased() {
        val bitmaps = MultiTypeHolder(18)
        // get(5) on a holder built with 18 is expected to give a bitmap 3 pixels high, and
        // releasing that bitmap recycles it.
        val bitmap = bitmaps.get(5) as Bitmap
        assertEquals(3, bitmap.height)
        bitmaps.release(bitmap)
        assertTrue(bitmap.isRecycled)

        val reader = MultiTypeHolder(ByteArrayInputStream(ByteArray(0)))
        // HiddenMembers reads the reader's private byteBuffer array. This lets the test check that
        // the very same array comes out of the 8K pool after release.
        val array = (HiddenMembers.get(CharsetReader::class.java, reader.target, "byteBuffer") as ByteBuffer).array()
        reader.releaseByteArrayToPool()
        assertSame(array, ByteArrayPool8k.take())
    }
}
