@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.bridge

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import com.google.android.datatransport.TransportFactory
import com.google.firebase.components.Component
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
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** VariantHandler's colour transfer curves, Firebase component factories, cipher set-up and feature flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VariantHandlerTest {
    @Test
    fun theTransferCurvesMirrorAroundZeroAndMatchComposesOwn() {
        assertEquals(0.002 / 0.07739938080495357, VariantHandler(25).invoke(0.002), 1e-12)
        assertEquals(-VariantHandler(26).invoke(0.5), VariantHandler(26).invoke(-0.5), 1e-12)
        val hlg = ColorSpaces.Bt2020Hlg as Rgb
        assertEquals(hlg.oetf(0.3), VariantHandler(27).invoke(0.3), 1e-12)
        assertEquals(hlg.eotf(0.3), VariantHandler(28).invoke(0.3), 1e-12)
        assertEquals((ColorSpaces.Bt2020Pq as Rgb).oetf(0.3), VariantHandler(29).invoke(0.3), 1e-12)
    }

    @Test
    fun firebasesComponentFactoriesGiveItsExecutorsAndTransportFactory() {
        val container = ComponentRuntime.builder { it.run() }
            .addComponent(Component.of(RuntimeEnvironment.getApplication(), Context::class.java)).build()
        assertTrue(VariantHandler(14).create(container) is ScheduledExecutorService)

        var ran = false
        (VariantHandler(17).create(container) as Executor).execute { ran = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)

        assertTrue(VariantHandler(19).create(container) is TransportFactory)
    }

    @Test
    fun anEncryptedStreamCarriesItsIvForTheMatchingDecrypt() {
        val key = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()
        for ((encryptMode, decryptMode, transformation) in listOf(
            Triple(3, 4, "AES/CBC/PKCS5Padding"),
            Triple(0, 0, "AES/GCM/NoPadding"),
        )) {
            val out = ByteArrayOutputStream()
            val encrypt = Cipher.getInstance(transformation)
            VariantHandler(encryptMode).initEncryptCipher(encrypt, key, out)
            out.write(encrypt.doFinal("secret".toByteArray()))

            val input = ByteArrayInputStream(out.toByteArray())
            val decrypt = Cipher.getInstance(transformation)
            VariantHandler(decryptMode).initDecryptCipher(decrypt, key, input)
            assertArrayEquals("secret".toByteArray(), decrypt.doFinal(input.readBytes()))
        }
        assertThrows(IOException::class.java) {
            VariantHandler(4).initDecryptCipher(Cipher.getInstance("AES/CBC/PKCS5Padding"), key, ByteArrayInputStream(ByteArray(3)))
        }
    }

    @Test
    fun theFeatureCheckTurnsTheToggleOnAndOff() {
        VariantHandler(0).onCompleted(true)
        assertTrue(FeatureToggle.enabled.get())
        VariantHandler(0).onCompleted(false)
        assertEquals(false, FeatureToggle.enabled.get())
    }
}
