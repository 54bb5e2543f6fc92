/*
 * Exercises the shared platform helpers through their observable results. A crash report is built
 * from a throwable, and an ANR report is read back from a JSON file in the SDK's report directory.
 * Purchase maps are parsed into typed purchases with their store identity checked. The remaining
 * checks cover exact integer arithmetic and placeholder formatting that tolerates too few or too
 * many arguments. The report test initializes the Facebook SDK before anything else, because the
 * report directory comes from the SDK's instrumentation utility.
 */
package app.util3

import android.app.Application
import app.billing.Platform
import app.billing.PurchaseState
import app.billing.SubResponseCode
import app.log.ReportType
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.io.IOException
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The platform helpers: crash and ANR reports, purchase JSON, exact integer math and lenient formatting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformUtilsTest {
    @Test
    fun reportsAreBuiltAndLoadedBackByTheirFileName() {
        val app: Application = RuntimeEnvironment.getApplication()
        // The SDK receives an application id and a client token, and automatic event logging is
        // turned off, before it is initialized.
        FacebookSdk.setApplicationId("1234")
        FacebookSdk.setClientToken("test-token")
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(app)

        // The reason is expected to come from the innermost cause. IllegalStateException("boom")
        // wraps IOException("disk"), so the reason is "java.io.IOException: disk", and the file
        // name is crash_log_ followed by digits.
        val crash = createReport(IllegalStateException("boom", IOException("disk")), ReportType.CrashReport)
        assertEquals("java.io.IOException: disk", crash.reason)
        assertTrue(crash.filename!!.matches(Regex("crash_log_\\d+\\.json")))
        // The callstack is a JSON array of frames. With no throwable, as in the Analysis report,
        // there is no callstack at all.
        val frames = JSONArray(crash.callstack)
        assertTrue(frames.length() > 1)
        assertNull(createReport(null, ReportType.Analysis).callstack)

        // The ANR file is written by hand. Its type is expected to follow from the anr_log_ prefix
        // of its name, and timestamp 42 is read back as a Long. A name with no known prefix loads
        // as Unknown.
        val file = File(InstrumentUtility.getInstrumentReportDir(), "anr_log_42.json")
        file.writeText(JSONObject().put("timestamp", 42).put("reason", "main thread blocked").put("app_version", "1.0").toString())
        val anr = loadReport(file)
        assertEquals(ReportType.AnrReport, anr.type)
        assertEquals(42L, anr.timestamp)
        assertEquals("main thread blocked", anr.reason)
        assertEquals(ReportType.Unknown, loadReport(File(file.parentFile, "other.json")).type)
    }

    @Test
    fun purchasesParseWithTheirStoreIdentityChecked() {
        // Quantity 2.9 truncates to 2, and "PENDING" maps to Pending. The products list keeps only
        // its string "gold" and drops the 3.
        val play = parsePurchase(
            mapOf(
                "store" to "play", "id" to "p1", "productId" to "coins", "purchaseState" to "PENDING", "quantity" to 2.9,
                "pendingPurchaseUpdateAndroid" to mapOf("products" to listOf("gold", 3), "purchaseToken" to "t2"),
            ),
        )
        assertEquals(Platform.PlayStore, play.store)
        assertEquals("play", play.storeId)
        assertEquals(PurchaseState.Pending, play.purchaseState)
        assertEquals(2, play.quantity)
        assertEquals(listOf("gold"), play.pendingPurchaseUpdateAndroid!!.products)
        // A storeId on its own is accepted as given. All of these are rejected: a store and
        // storeId that disagree (play against Play), an unknown storeId, and no store at all.
        assertEquals("my_store2", parsePurchase(mapOf("storeId" to "my_store2")).storeId)
        for (bad in listOf(mapOf("store" to "play", "storeId" to "Play"), mapOf("storeId" to "amazon"), emptyMap<String, Any?>())) {
            assertThrows(IllegalArgumentException::class.java) { parsePurchase(bad) }
        }
        // Code 2 maps to UserIneligible. Code 3 has no mapping and gives null rather than
        // throwing.
        assertEquals(SubResponseCode.UserIneligible, toSubResponseCode(2))
        assertNull(toSubResponseCode(3))
    }

    @Test
    fun integerMathIsExactAndFormattingLenient() {
        // Int.MAX_VALUE + 1 would wrap to Int.MIN_VALUE, so the checked add throws instead.
        assertThrows(ArithmeticException::class.java) { checkedAdd(Int.MAX_VALUE, 1) }
        // floorLog2 only accepts exact powers of two. 8 = 2^3 gives 3, 6 lies between powers and
        // throws, and 0 has no logarithm, so it is rejected as an argument.
        assertEquals(3, floorLog2(8))
        assertThrows(ArithmeticException::class.java) { floorLog2(6) }
        assertThrows(IllegalArgumentException::class.java) { floorLog2(0) }
        // Rounding goes toward positive infinity. 7/2 = 3.5 becomes 4 and -7/2 = -3.5 becomes -3,
        // while a zero divisor throws.
        assertEquals(4, divideCeil(7, 2))
        assertEquals(-3, divideCeil(-7, 2))
        assertThrows(ArithmeticException::class.java) { divideCeil(1, 0) }

        // With too few arguments the surplus %s stays literal. With too many, the extras are
        // appended in brackets, so "a %s" with 1, 2, 3 gives "a 1 [2, 3]".
        assertEquals("a 1 b %s", format("a %s b %s", 1))
        assertEquals("a 1 [2, 3]", format("a %s", 1, 2, 3))
        // An object whose toString throws still yields a string, one that ends with " threw " and
        // the exception's class name.
        val broken = object {
            override fun toString(): String = throw IllegalStateException()
        }
        assertTrue(toStringSafe(broken).endsWith(" threw java.lang.IllegalStateException>"))
    }
}
