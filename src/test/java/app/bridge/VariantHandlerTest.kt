/*
 * Tests VariantHandler's roles, each chosen by a constructor integer: odd transfer functions
 * compared with Compose's colour spaces, factories that pull executors and a transport factory out
 * of a real Firebase component container, cipher setup that writes and reads an IV through a
 * stream, and a feature flag callback. The file-level suppression lets the test use declarations
 * whose visibility would otherwise keep them out of reach.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.bridge

import android.app.Application
import android.content.Context
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import com.google.android.datatransport.TransportFactory
import app.util.HiddenMembers
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.Qualified
import com.google.firebase.components.ComponentRuntime
import feature.FeatureToggle
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** VariantHandler's colour transfer curves, Firebase component factories, cipher set-up and feature flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VariantHandlerTest {
    @Test
    fun theTransferCurvesMirrorAroundZeroAndMatchComposesOwn() {
        // The expected value is written out as a quotient, so a small input is checked against
        // that scale factor.
        assertEquals(0.002 / 0.07739938080495357, VariantHandler(25).invoke(0.002), 1e-12)
        // The curve is odd: negating the input negates the output.
        assertEquals(-VariantHandler(26).invoke(0.5), VariantHandler(26).invoke(-0.5), 1e-12)
        val hlg = ColorSpaces.Bt2020Hlg as Rgb
        // Compose's BT.2020 HLG colour space is the reference, with kinds 27 and 28 matching its
        // oetf and eotf.
        assertEquals(hlg.oetf(0.3), VariantHandler(27).invoke(0.3), 1e-12)
        assertEquals(hlg.eotf(0.3), VariantHandler(28).invoke(0.3), 1e-12)
        assertEquals((ColorSpaces.Bt2020Pq as Rgb).oetf(0.3), VariantHandler(29).invoke(0.3), 1e-12)
    }

    @Test
    fun firebasesComponentFactoriesGiveTheExecutorsAndTransportFactoryOfARealFirebaseApp() {
        val options = FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("evlato").build()
        val firebase = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), options, "variant-handler")
        // The FirebaseApp's private component runtime is read so the test can query the same
        // container the factories use.
        val container = HiddenMembers.get(FirebaseApp::class.java, firebase, "componentRuntime") as ComponentRuntime
        // assertSame requires the very instance the container holds under each qualifier, not just
        // an equal executor.
        assertSame(container.get(Qualified.qualified(Background::class.java, ScheduledExecutorService::class.java)), VariantHandler(14).create(container))
        assertSame(container.get(Qualified.qualified(Blocking::class.java, ScheduledExecutorService::class.java)), VariantHandler(15).create(container))
        assertSame(container.get(Qualified.qualified(Lightweight::class.java, ScheduledExecutorService::class.java)), VariantHandler(16).create(container))
        assertSame(container.get(Qualified.qualified(UiThread::class.java, Executor::class.java)), VariantHandler(17).create(container))
        assertTrue(VariantHandler(19).create(container) is TransportFactory)
    }

    @Test
    fun anEncryptedStreamCarriesItsIvForTheMatchingDecrypt() {
        // A fresh 128-bit AES key is generated for each run.
        val key = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()
        // Each triple holds an encrypt handler kind, a decrypt handler kind and a transformation.
        // The CBC case and the GCM case use different kinds.
        for ((encryptMode, decryptMode, transformation) in listOf(
            Triple(3, 4, "AES/CBC/PKCS5Padding"),
            Triple(0, 0, "AES/GCM/NoPadding"),
        )) {
            val out = ByteArrayOutputStream()
            val encrypt = Cipher.getInstance(transformation)
            // Setting up the encrypt cipher also writes its IV into `out` ahead of the ciphertext.
            VariantHandler(encryptMode).initEncryptCipher(encrypt, key, out)
            out.write(encrypt.doFinal("secret".toByteArray()))

            val input = ByteArrayInputStream(out.toByteArray())
            val decrypt = Cipher.getInstance(transformation)
            // The decrypt setup reads the IV from the front of the stream. The bytes left in
            // `input` are then only the ciphertext.
            VariantHandler(decryptMode).initDecryptCipher(decrypt, key, input)
            assertArrayEquals("secret".toByteArray(), decrypt.doFinal(input.readBytes()))
        }
        assertThrows(IOException::class.java) {
            // Three bytes cannot hold a full AES IV, so setting up the decrypt cipher fails with
            // an IOException.
            VariantHandler(4).initDecryptCipher(Cipher.getInstance("AES/CBC/PKCS5Padding"), key, ByteArrayInputStream(ByteArray(3)))
        }
    }

    @Test
    fun theFeatureCheckTurnsTheToggleOnAndOff() {
        VariantHandler(0).onCompleted(true)
        assertTrue(FeatureToggle.enabled.get())
        // The toggle follows the last completed result, so a false result turns it off again.
        VariantHandler(0).onCompleted(false)
        assertEquals(false, FeatureToggle.enabled.get())
    }
}
