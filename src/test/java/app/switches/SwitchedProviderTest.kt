package app.switches

import android.app.Application
import app.datamatrix.EncoderContext
import app.text.ReflectionUtils2
import app.util.HiddenMembers
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.soloader.A_2
import com.facebook.soloader.G
import com.facebook.soloader.b_2
import com.facebook.soloader.z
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
        FacebookSdk.setApplicationId("1234")
        FacebookSdk.setClientToken("test-token")
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        val manager = SwitchedProvider(0).getLocalManager()
        assertSame(AccessTokenManager.getInstance(), manager)
        assertSame(manager, SwitchedProvider(1).getLocalManager())
    }

    @Test
    fun c40EncodingMatchesZxingsOwnEncoder() {
        // A message that ends on a full triplet, one that ends on a lone value, one on two values.
        for (message in listOf("AIMAIMAIM", "AIMAIMAIMA", "AB1 ab!")) {
            val context = EncoderContext(message)
            SwitchedProvider(0).encode(context)
            val zxingContext = HiddenMembers.construct(HiddenMembers.type("com.google.zxing.datamatrix.encoder.EncoderContext"), message)
            val c40 = HiddenMembers.type("com.google.zxing.datamatrix.encoder.C40Encoder")
            HiddenMembers.call(c40, "encode", HiddenMembers.construct(c40), zxingContext)
            assertEquals(message, HiddenMembers.call(zxingContext.javaClass, "getCodewords", zxingContext).toString(), context.codewords.toString())
            assertEquals(message, HiddenMembers.get(zxingContext.javaClass, zxingContext, "pos"), context.pos)
            assertEquals(message, HiddenMembers.call(zxingContext.javaClass, "getNewEncoding", zxingContext), context.newEncoding)
        }
    }

    @Test
    fun recoversOnlyWhenAnUnpackedLibraryIsMissing() {
        val dir = Files.createTempDirectory("so").toFile()
        File(dir, "libpresent.so").createNewFile()
        val provider = SwitchedProvider(0)
        val error = z("libmissing.so", "missing")
        assertFalse(provider.recover(UnsatisfiedLinkError("other"), arrayOf<A_2>(G("main", dir, "libmissing.so"))))
        assertFalse(provider.recover(error, arrayOf<A_2>(G("main", dir, "libpresent.so"))))
        // The app's own APK source is never forced to prepare again.
        assertFalse(provider.recover(error, arrayOf<A_2>(b_2("apk", dir, "libmissing.so"))))
        assertTrue(provider.recover(error, arrayOf<A_2>(G("main", dir, "libpresent.so", "libmissing.so"))))
    }

    @Test
    fun changesCaseAndReducesProducts() {
        assertEquals("Hello World", SwitchedProvider.changeCase("hello world", ReflectionUtils2.Sentence))
        assertEquals("ABC", SwitchedProvider.changeCase("abc", ReflectionUtils2.Uppercase))
        assertEquals("abc", SwitchedProvider.changeCase("abc", null))
        assertEquals(24, SwitchedProvider.product(intArrayOf(2, 3, 4)))
        assertThrows(UnsupportedOperationException::class.java) { SwitchedProvider.product(IntArray(0)) }
    }
}
