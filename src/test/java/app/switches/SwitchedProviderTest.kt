/*
 * Covers SwitchedProvider in the roles its kind number selects and its static helpers. These are
 * handing out the Facebook SDK's AccessTokenManager, C40 data-matrix encoding, recovering from a
 * missing unpacked native library, and case changes and products. zxing's encoder classes are
 * reached through HiddenMembers, so their state after encoding can be compared field by field with
 * the app's EncoderContext. Unpacked is a SoLoader unpacking source whose folder and library list
 * each test fixes.
 */
package app.switches

import android.app.Application
import app.datamatrix.EncoderContext
import app.text.TextTransform
import app.util.HiddenMembers
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.soloader.SoSource as A_2
import com.facebook.soloader.UnpackingSoSource
import com.facebook.soloader.BackupSoSource
import com.facebook.soloader.SoLoaderULError
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwitchedProviderTest {
    @Test
    fun handsOutTheSdksOneAccessTokenManager() {
        // The SDK needs an app id and client token before sdkInitialize; automatic app event
        // logging is turned off while it initialises.
        FacebookSdk.setApplicationId("1234")
        FacebookSdk.setClientToken("test-token")
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        val manager = SwitchedProvider(0).getLocalManager()
        assertSame(AccessTokenManager.getInstance(), manager)
        // Kind 1 returns the same manager as kind 0, the SDK's single instance.
        assertSame(manager, SwitchedProvider(1).getLocalManager())
    }

    @Test
    fun c40EncodingMatchesZxingsOwnEncoder() {
        // A message that ends on a full triplet, one that ends on a lone value, one on two values.
        for (message in listOf("AIMAIMAIM", "AIMAIMAIMA", "AB1 ab!")) {
            val context = EncoderContext(message)
            // encode writes into the context's codewords, pos and newEncoding, which are checked
            // against zxing's context after its C40Encoder runs on the same message.
            SwitchedProvider(0).encode(context)
            val zxingContext = HiddenMembers.construct(HiddenMembers.type("com.google.zxing.datamatrix.encoder.EncoderContext"), message)
            val c40 = HiddenMembers.type("com.google.zxing.datamatrix.encoder.C40Encoder")
            HiddenMembers.call(c40, "encode", HiddenMembers.construct(c40), zxingContext)
            // The message is each assertion's label, so a failure names the input that caused it.
            assertEquals(message, HiddenMembers.call(zxingContext.javaClass, "getCodewords", zxingContext).toString(), context.codewords.toString())
            assertEquals(message, HiddenMembers.get(zxingContext.javaClass, zxingContext, "pos"), context.pos)
            assertEquals(message, HiddenMembers.call(zxingContext.javaClass, "getNewEncoding", zxingContext), context.newEncoding)
        }
    }

    /** An unpacking source of SoLoader's over a folder, with the libraries it unpacks there. */
    private class Unpacked(dir: File, private vararg val libraries: String) : UnpackingSoSource(null, dir) {
        /**
         * Stays -1 until prepare runs, then holds the flags it was called with.
         */
        var prepared = -1

        /**
         * Throws if called, so a recovery that tried to unpack would fail the test.
         */
        override fun makeUnpacker(): Unpacker = throw UnsupportedOperationException()

        /**
         * The library names this source claims to hold; recover compares them with the files in
         * dir.
         */
        override fun getDsosBaseApk(): Array<Dso> = libraries.map { Dso(it, "") }.toTypedArray()

        override fun prepare(flags: Int) {
            prepared = flags
        }
    }

    @Test
    fun recoversOnlyWhenAnUnpackedLibraryIsMissing() {
        val dir = Files.createTempDirectory("so").toFile()
        File(dir, "libpresent.so").createNewFile()
        val provider = SwitchedProvider(0)
        val error = SoLoaderULError("libmissing.so", "missing")
        // A plain UnsatisfiedLinkError is not recovered, even though a listed library is missing.
        assertFalse(provider.recover(UnsatisfiedLinkError("other"), arrayOf<A_2>(Unpacked(dir, "libmissing.so"))))
        // Every listed library exists in dir, so there is nothing to recover.
        assertFalse(provider.recover(error, arrayOf<A_2>(Unpacked(dir, "libpresent.so"))))
        // The app's own APK source is never forced to prepare again.
        assertFalse(provider.recover(error, arrayOf<A_2>(BackupSoSource(RuntimeEnvironment.getApplication(), "apk"))))
        val missing = Unpacked(dir, "libpresent.so", "libmissing.so")
        // With one library absent the source is prepared again with flags 2, and recover reports
        // true.
        assertTrue(provider.recover(error, arrayOf<A_2>(missing)))
        assertEquals(2, missing.prepared)
    }

    @Test
    fun changesCaseAndReducesProducts() {
        assertEquals("Hello World", SwitchedProvider.changeCase("hello world", TextTransform.Sentence))
        assertEquals("ABC", SwitchedProvider.changeCase("abc", TextTransform.Uppercase))
        // A null transform returns the text unchanged.
        assertEquals("abc", SwitchedProvider.changeCase("abc", null))
        assertEquals(24, SwitchedProvider.product(intArrayOf(2, 3, 4)))
        // An empty array throws UnsupportedOperationException rather than returning 1.
        assertThrows(UnsupportedOperationException::class.java) { SwitchedProvider.product(IntArray(0)) }
    }
}
