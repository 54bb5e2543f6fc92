/*
 * Exercises ComponentHolder in each role its constructor arguments select: a UPC-A barcode writer,
 * a consent string built from per-type sources, a router of log messages to per-level sinks, and
 * small holders for listeners, update state, file channels and bitmaps. The last test reaches the
 * shared database holder through getInstance. It then runs WorkDataWriter and WorkDataQuery one at
 * a time on a single worker thread.
 */
package app.holder

import android.app.Application
import android.graphics.Bitmap
import app.engagement.ConsentSource
import app.engagement.ConsentType
import app.engagement.LogBridge
import app.engagement.LogSink
import app.engagement.ServiceContext
import app.engagement.ServiceLogs
import app.pipeline.BitmapSink
import app.shared.Observer
import app.tasks.UpdateState
import app.workdata.WorkData
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.internal.ads.zd
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.UPCAWriter
import java.io.File
import java.nio.ByteBuffer
import java.util.EnumMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The component holder's roles: UPC-A codes, the consent string, log routing and its small holders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentHolderTest {
    @Test
    fun upcACodesAreWrittenAsEan13WithALeadingZero() {
        val writer = ComponentHolder(7)
        // The int argument picks the barcode format, and 15 is accepted. The refusal below shows
        // that 12 is reported as QR_CODE.
        val matrix = writer.encode("03600029145", 15, null)
        // The same code that ZXing's own UPC-A writer makes: 95 modules in a quiet zone.
        assertEquals(104, matrix.width)
        // Width and height 0 ask ZXing for its minimum size, one pixel per module. Equal bits
        // therefore mean the holder renders at that same size, with no scaling of its own.
        assertEquals(UPCAWriter().encode("03600029145", BarcodeFormat.UPC_A, 0, 0), matrix.bits)
        val refused = assertThrows(IllegalArgumentException::class.java) { writer.encode("03600029145", 12, null) }
        assertEquals("Can only encode UPC-A, but got QR_CODE", refused.message)
    }

    @Test
    fun theConsentStringHasOneSourceCodePerConsentType() {
        val consent = ComponentHolder(11)
        // Each call sets one type's source from an int code. The expected string shows -10
        // becoming MANIFEST and 30 becoming INITIALIZATION. The type set with 7 still reads UNSET.
        consent.setPurposeSource(ConsentType.CONSENT, -10)
        consent.setPurposeSource(ConsentType.LEGITIMATE_INTEREST, 30)
        consent.setPurposeSource(ConsentType.FLEXIBLE_CONSENT, 7)
        // The string is a leading 1 followed by one source code for each ConsentType, in the
        // holder's fixed order.
        assertEquals("1" + ConsentSource.MANIFEST.code + ConsentSource.INITIALIZATION.code + ConsentSource.UNSET.code + ConsentSource.UNSET.code, consent.toString())
        // A copied map is the holder's own.
        val source = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).apply { put(ConsentType.CONSENT, ConsentSource.TCF) }
        val copy = ComponentHolder(source)
        source.put(ConsentType.CONSENT, ConsentSource.API)
        // Index 1 is the first type's code, right after the leading 1. '3' is TCF's code, so the
        // later put of API never reached the copy.
        assertEquals('3', copy.toString()[1])
    }

    @Test
    fun logMessagesGoToTheSinkOfTheirLevel() {
        val written = mutableListOf<String>()
        // Each sink prefixes its own name, so the list shows which level received each message and
        // in what order.
        fun sink(name: String) = object : LogSink(0) {
            override fun write(text: String) {
                written.add("$name $text")
            }
        }
        val logs = ServiceLogs(
            debug = sink("debug"), error = sink("error"), monitoredError = sink("monitoredError"),
            serviceError = sink("serviceError"), verbose = sink("verbose"), warning = sink("warning"),
            monitoredWarning = sink("monitoredWarning"), serviceWarning = sink("serviceWarning"), info = sink("info"),
        )
        val holder = ComponentHolder(LogBridge(ServiceContext(logs)), 3)
        // The arguments are the level, the text, the arguments to append, then two flags. Level 2
        // with both flags set goes to the monitored sink, so the first flag takes precedence over
        // the second.
        holder.logMessage(2, "failed", mutableListOf("a"), true, true)
        holder.logMessage(5, "slow", mutableListOf("a", "b"), false, true)
        // Arguments are appended after a colon and joined with a comma and a space.
        holder.logMessage(3, "ready", mutableListOf("a", "b", "c"), false, false)
        // With four integer arguments nothing is appended, and the message reaches debug as its
        // bare text.
        holder.logMessage(1, "many", mutableListOf(1, 2, 3, 4), false, false)
        assertEquals(listOf("monitoredError failed: a", "serviceWarning slow: a, b", "info ready: a, b, c", "debug many"), written)
        // A ServiceContext built without logs makes logMessage throw IllegalStateException instead
        // of dropping the message.
        assertThrows(IllegalStateException::class.java) {
            ComponentHolder(LogBridge(ServiceContext(null)), 3).logMessage(1, "x", mutableListOf(), false, false)
        }
    }

    @Test
    fun smallHoldersKeepTheirRules() {
        val observers = ComponentHolder(zd(), 9)
        val observer = Observer { }
        // registerListener adds with true and removes with false. The observers are kept in a Set,
        // so registering the same observer twice leaves one entry.
        observers.registerListener(observer, true)
        observers.registerListener(observer, true)
        assertEquals(1, ((observers.delegate as zd).d_3 as Set<*>).size)
        observers.registerListener(observer, false)
        assertTrue(((observers.delegate as zd).d_3 as Set<*>).isEmpty())

        val state = UpdateState().apply { updating = true }
        // A successful consent update clears the updating flag on the UpdateState it was given,
        // changing that object in place.
        ComponentHolder(state, 6).onConsentInfoUpdateSuccess()
        assertFalse(state.updating)

        val file = File.createTempFile("channel", ".bin").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        // openChannel gives a channel that reads the file's bytes from its start. The !! asserts
        // that it isn't null for an existing file.
        val channel = ComponentHolder(file, 8).openChannel()!!
        val buffer = ByteBuffer.allocate(3)
        channel.read(buffer)
        assertEquals(listOf<Byte>(1, 2, 3), buffer.array().toList())

        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        var seen: Bitmap? = null
        // deliverBitmap hands the same Bitmap to the sink and leaves it recycled, so a sink can't
        // keep using it after the call returns.
        ComponentHolder(BitmapSink { seen = it }, 12).deliverBitmap(bitmap)
        assertEquals(bitmap, seen)
        assertTrue(bitmap.isRecycled)
    }

    @Test
    fun workDataIsWrittenAndReadOnNotifeesDatabase() {
        // getInstance builds the holder from a context once. Later calls return that same instance
        // even when passed null.
        val holder = ComponentHolder.getInstance(RuntimeEnvironment.getApplication())
        assertSame(holder, ComponentHolder.getInstance(null))
        // Room keeps database work off the main thread, as Notifee's executor does.
        val worker = java.util.concurrent.Executors.newSingleThreadExecutor()
        // submit(...).get() blocks until the block finishes and surfaces any failure here, so the
        // writes below run strictly in order.
        fun <T> off(block: () -> T): T = worker.submit<T> { block() }.get()
        off { WorkDataWriter(holder, WorkData("a", byteArrayOf(1), byteArrayOf(2), true), 0).run() }
        off { WorkDataWriter(holder, WorkData("b", byteArrayOf(3), null, false), 0).run() }
        // Writing b again with mode 1 leaves a single b row, carrying the newer notification and
        // trigger bytes.
        off { WorkDataWriter(holder, WorkData("b", byteArrayOf(4), byteArrayOf(5), false), 1).run() }

        @Suppress("UNCHECKED_CAST")
        val all = off { WorkDataQuery(holder, 0).call() as List<WorkData> }.sortedBy { it.id }
        assertEquals(listOf("a", "b"), all.map { it.id })
        assertEquals(listOf<Byte>(4), all[1].notification!!.toList())
        assertEquals(listOf<Byte>(5), all[1].trigger!!.toList())
        @Suppress("UNCHECKED_CAST")
        val alarms = off { WorkDataQuery(holder, 1).call() as List<WorkData> }
        assertEquals(listOf("a"), alarms.map { it.id })
        assertEquals(true, alarms[0].withAlarmManager)
        worker.shutdown()
    }
}
