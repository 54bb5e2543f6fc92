/*
 * Tests DelegatingCallback around four different targets: a media3 player, a fragmented MP4
 * extractor, a Fresco animated image factory and a list of Facebook SDK model tasks. Each test
 * wraps its target with a second argument of 0 and calls one entry point (invoke, consume, d or
 * a). It then checks the effect, either on a local recorder or on the target itself. HiddenMembers
 * reaches private fields where the public API has no hook. modelFile writes the binary input for
 * the model test.
 */
package app.bridge

import android.app.Application
import android.os.Looper
import androidx.media3.common.DataReader
import androidx.media3.common.FlagSet
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.text.SubtitleParser
import app.util.HiddenMembers
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.wrapper.ShadowGifImage
import com.facebook.FacebookSdk
import com.facebook.animated.gif.GifImage
import com.facebook.appevents.ml.ModelManager
import com.facebook.cache.common.CacheKey
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.core.ExecutorSupplier
import com.facebook.imagepipeline.image.CloseableAnimatedImage
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONArray
import org.json.JSONObject
import org.mockito.Mockito.mock
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelegatingCallbackTest {
    @Test
    fun playerEventsReachTheListeners() {
        // A minimal player whose built State is empty. The test checks only that the events passed
        // in reach the listener, so nothing about the player's state matters.
        val player = object : SimpleBasePlayer(Looper.getMainLooper()) {
            override fun getState(): State = State.Builder().build()

            override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> = Futures.immediateVoidFuture()
        }
        val seen = ArrayList<Player.Events>()
        val listener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                seen.add(events)
            }
        }
        // invoke hands the flag set to the listener's onEvents. The assertion expects exactly one
        // call, and that call's events must contain the flag that was passed.
        DelegatingCallback(player, 0).invoke(listener, FlagSet.Builder().add(Player.EVENT_IS_PLAYING_CHANGED).build())
        assertTrue(seen.single().contains(Player.EVENT_IS_PLAYING_CHANGED))
    }

    @Test
    fun captionsAreReadIntoTheExtractorsCaptionTracks() {
        val samples = ArrayList<Pair<Long, Int>>()
        // A recording TrackOutput: it keeps each sample's time and size and otherwise behaves as a
        // sink.
        val output = object : TrackOutput {
            override fun format(format: Format) {}

            // This overload reads nothing and reports 0 bytes. Caption bytes arrive through the
            // ParsableByteArray overload below.
            override fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean, sampleDataPart: Int): Int = 0

            override fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) {
                // Skipping the bytes advances the array's position, as a real output would by
                // consuming them.
                data.skipBytes(length)
            }

            override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {
                samples.add(timeUs to size)
            }
        }
        val extractor = FragmentedMp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 0)
        // Replaces the extractor's private caption outputs with an array holding only the
        // recorder, so caption samples land in `samples` without a full extractor setup.
        HiddenMembers.set(FragmentedMp4Extractor::class.java, extractor, "ceaTrackOutputs", arrayOf<TrackOutput>(output))
        // One SEI message: ATSC user data ("GA94", type 3) with one caption triple.
        val sei = byteArrayOf(4, 13, 0xB5.toByte(), 0, 0x31, 0x47, 0x41, 0x39, 0x34, 3, 0x41, 0xFF.toByte(), 0xFC.toByte(), 0x94.toByte(), 0x20)
        // The 5000 passed here is the time every sample from this message is expected to carry.
        DelegatingCallback(extractor, 0).consume(5000L, ParsableByteArray(sei))
        // One sample is expected, at time 5000 and with a size of 3 bytes, matching the single
        // caption triple.
        assertEquals(listOf(5000L to 3), samples)
    }

    @Test
    @Config(shadows = [ShadowGifImage::class])
    fun aGifIsDecodedThroughTheLazilyBuiltAnimatedFactory() {
        // The factory's collaborators are Mockito mocks. The decode path under test is expected to
        // need none of their real behaviour.
        val factory = AnimatedFactoryV2Impl(mock(PlatformBitmapFactory::class.java), mock(ExecutorSupplier::class.java),
            mock(CountingMemoryCache::class.java) as CountingMemoryCache<CacheKey, CloseableImage>, false, false, 0, 0, null)
        val image = ShadowGifImage.encodedGif()
        // The encoded bytes come from ShadowGifImage, which the @Config above enables. The full
        // array length is passed as the size.
        val decoded = DelegatingCallback(factory, 0).d(image, image.size, ImmutableQualityInfo.FULL_QUALITY, ImageDecodeOptions.defaults())
        assertTrue((decoded as CloseableAnimatedImage).image is GifImage)
    }

    /**
     * Writes a temp file laid out as a little-endian int header length, then a JSON header mapping
     * each tensor name to its shape, then 4 bytes per float of zero-filled tensor data. The last
     * `cut` bytes are dropped.
     */
    private fun modelFile(tensors: Map<String, IntArray>, cut: Int = 0): File {
        val header = JSONObject(tensors.mapValues { JSONArray(it.value.toList()) }).toString().toByteArray()
        // The float count is the sum of each shape's product; for example, (2, 2) folds to 1·2·2 =
        // 4.
        val floats = tensors.values.map { shape -> shape.fold(1) { size, dimension -> size * dimension } }.sum()
        // For the tensors below the count is 4 + 1 + 1 + 1 + 1 + 3·(1 + 1) = 14 floats, so the
        // data section is 56 bytes after the header.
        val bytes = ByteBuffer.allocate(4 + header.size + floats * 4).order(ByteOrder.LITTLE_ENDIAN)
        bytes.putInt(header.size).put(header)
        // copyOf with a smaller length truncates the array. With cut = 8 the file loses its last
        // two floats and ends inside the tensor data.
        return File.createTempFile("model", ".bin").apply { writeBytes(bytes.array().copyOf(bytes.capacity() - cut)) }
    }

    @Test
    fun aModelFileIsReadIntoTheModelAndEachTaskGetsItsRuleFile() {
        FacebookSdk.setApplicationId("1234")
        FacebookSdk.setClientToken("test-token")
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        // The map holds embed, fc1 and fc2 weights and biases, plus three conv weight and bias
        // pairs built by the flatMap.
        val tensors = mapOf(
            "embed.weight" to intArrayOf(2, 2), "fc1.weight" to intArrayOf(1, 1), "fc2.weight" to intArrayOf(1, 1),
            "fc1.bias" to intArrayOf(1), "fc2.bias" to intArrayOf(1),
        ) + (0..2).flatMap { listOf("convs.$it.weight" to intArrayOf(1, 1, 1), "convs.$it.bias" to intArrayOf(1)) }
        var done = 0
        // The counter records how many times the task's post-execute hook runs.
        val task = ModelManager.TaskHandler("app_event_pred", "https://example.invalid/model", null, 3, null).setOnPostExecute { done++ }
        DelegatingCallback(arrayListOf(task), 0).a(modelFile(tensors))
        assertTrue(task.model != null)
        // The rule file name combines the task name with the handler's fourth constructor
        // argument, 3.
        assertEquals("app_event_pred_3_rule", task.ruleFile!!.name)
        // The hook must run exactly once for a model that loaded.
        assertEquals(1, done)

        // A file that ends inside its tensors loads nothing, and no task runs.
        val short = ModelManager.TaskHandler("address_detect", "https://example.invalid/model", null, 1, null)
        // Eight bytes short means 54 of the 56 data bytes are present, 2 floats missing, and the
        // model stays null.
        DelegatingCallback(arrayListOf(short), 0).a(modelFile(tensors, cut = 8))
        assertEquals(null, short.model)
    }
}
