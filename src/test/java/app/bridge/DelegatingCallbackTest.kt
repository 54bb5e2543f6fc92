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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelegatingCallbackTest {
    @Test
    fun playerEventsReachTheListeners() {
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
        DelegatingCallback(player, 0).invoke(listener, FlagSet.Builder().add(Player.EVENT_IS_PLAYING_CHANGED).build())
        assertTrue(seen.single().contains(Player.EVENT_IS_PLAYING_CHANGED))
    }

    @Test
    fun captionsAreReadIntoTheExtractorsCaptionTracks() {
        val samples = ArrayList<Pair<Long, Int>>()
        val output = object : TrackOutput {
            override fun format(format: Format) {}

            override fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean, sampleDataPart: Int): Int = 0

            override fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) {
                data.skipBytes(length)
            }

            override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {
                samples.add(timeUs to size)
            }
        }
        val extractor = FragmentedMp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 0)
        HiddenMembers.set(FragmentedMp4Extractor::class.java, extractor, "ceaTrackOutputs", arrayOf<TrackOutput>(output))
        // One SEI message: ATSC user data ("GA94", type 3) with one caption triple.
        val sei = byteArrayOf(4, 13, 0xB5.toByte(), 0, 0x31, 0x47, 0x41, 0x39, 0x34, 3, 0x41, 0xFF.toByte(), 0xFC.toByte(), 0x94.toByte(), 0x20)
        DelegatingCallback(extractor, 0).consume(5000L, ParsableByteArray(sei))
        assertEquals(listOf(5000L to 3), samples)
    }
}
