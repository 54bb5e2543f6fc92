/*
 * Checks code that SharedHelper offers or feeds: its Data Matrix EDIFACT step against ZXing's own
 * encoder, reached by reflection through HiddenMembers; event parameters collected from a view
 * tree along class paths; Content-Range parsing; and a ByteArrayPool built with SharedHelper's
 * default instance. Every test makes its own inputs, so no state passes between tests.
 */
package image.pool

import android.app.Application
import android.util.SparseIntArray
import android.widget.LinearLayout
import android.widget.TextView
import app.autofill.EventBinding
import app.autofill.PathSegment
import app.datamatrix.EncoderContext
import app.util.HiddenMembers
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry
import com.facebook.imagepipeline.memory.BasePool.InvalidSizeException
import com.facebook.imagepipeline.memory.PoolParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedHelperTest {
    @Test
    fun edifactEncodingMatchesZxingsOwnEncoder() {
        // Four values make three codewords; the leftovers end with the unlatch value or go back.
        for (message in listOf("ABCD", "ABCDEFG.", "AB>")) {
            val context = EncoderContext(message)
            SharedHelper(0).encode(context)
            // HiddenMembers builds ZXing's context and runs its encoder by name on the same
            // message, so equal codewords and an equal final pos show that both encoders used up
            // the same characters.
            val zxingContext = HiddenMembers.construct(HiddenMembers.type("com.google.zxing.datamatrix.encoder.EncoderContext"), message)
            val edifact = HiddenMembers.type("com.google.zxing.datamatrix.encoder.EdifactEncoder")
            HiddenMembers.call(edifact, "encode", HiddenMembers.construct(edifact), zxingContext)
            assertEquals(message, HiddenMembers.call(zxingContext.javaClass, "getCodewords", zxingContext).toString(), context.codewords.toString())
            assertEquals(message, HiddenMembers.get(zxingContext.javaClass, zxingContext, "pos"), context.pos)
        }
        // Lowercase "a" must be refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { SharedHelper(0).encode(EncoderContext("a")) }
    }

    @Test
    fun collectsViewParametersForACodelessBinding() {
        val context = RuntimeEnvironment.getApplication()
        val root = LinearLayout(context)
        root.addView(TextView(context).apply { text = "Gold plan" })
        val path = listOf(PathSegment("android.widget.LinearLayout"), PathSegment("android.widget.TextView"))
        // "plan" reads its text from the TextView at the end of its path, and "currency" has the
        // fixed value "EUR". "missing" names a Button that the tree lacks, so its key gets no
        // value and getString gives null.
        val binding = EventBinding(listOf(
            EventBinding.Parameter("plan", null, path, "absolute"),
            EventBinding.Parameter("currency", "EUR", path, null),
            EventBinding.Parameter("missing", null, listOf(PathSegment("android.widget.Button")), null),
        ))
        val params = SharedHelper.collectViewParameters(binding, root, root)
        assertEquals("Gold plan", params.getString("plan"))
        assertEquals("EUR", params.getString("currency"))
        assertNull(params.getString("missing"))
    }

    @Test
    fun parsesContentRangeHeaders() {
        // An end of 199 in a total of 200 reaches the last byte, so end comes back as
        // Int.MAX_VALUE, an open end; "0-99/200" stops short and keeps 99.
        val open = SharedHelper.parseContentRange("bytes 100-199/200")!!
        assertEquals(100, open.start)
        assertEquals(Int.MAX_VALUE, open.end)
        assertEquals(99, SharedHelper.parseContentRange("bytes 0-99/200")!!.end)
        assertNull(SharedHelper.parseContentRange(null))
        // Each of these must throw IllegalArgumentException: a start equal to its end, an end not
        // below the total, a unit other than bytes, and a start that is not a number.
        for (bad in listOf("bytes 5-5/10", "bytes 0-9/9", "items 0-9/20", "bytes x-9/20")) {
            assertThrows(bad, IllegalArgumentException::class.java) { SharedHelper.parseContentRange(bad) }
        }
        assertEquals("", SharedHelper.intToStringOrEmpty(Int.MAX_VALUE))
    }

    @Test
    fun byteArrayPoolRoundsSizesUpToItsBuckets() {
        val buckets = SparseIntArray().apply { put(16, 2); put(64, 2) }
        // With buckets of 16 and 64 bytes and a 1024-byte limit, a request for 10 gets a 16-byte
        // array and 17 rounds up to 64. A request for 100 fits no bucket and keeps its asked size,
        // while zero and negative sizes throw InvalidSizeException.
        val pool = ByteArrayPool(NoOpMemoryTrimmableRegistry.getInstance(), PoolParams(1024, buckets), SharedHelper.getDefaultInstance())
        assertEquals(16, (pool.get(10) as ByteArray).size)
        assertEquals(64, pool.getBucketedSize(17))
        assertEquals(100, pool.getBucketedSize(100))
        assertThrows(InvalidSizeException::class.java) { pool.getBucketedSize(0) }
        assertThrows(InvalidSizeException::class.java) { pool.getBucketedSize(-1) }
    }
}
