// Compose's HLG and PQ transfer functions and their parameters are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.bridge

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import app.crash.CrashReporter
import app.keychain.StorageMarker
import app.util.HiddenMembers
import com.facebook.internal.FeatureManager
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager
import com.swmansion.gesturehandler.react.RNGestureHandlerDetectorViewManager
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Lazy
import feature.FeatureToggle
import filter.ItemFilter
import model.Item
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.inject.Provider

/**
 * Implements several small callbacks in one class; [mode] selects which variant
 * each method runs.
 */
class VariantHandler(@JvmField val mode: Int) :
    StorageMarker,
    FeatureManager.Callback,
    ComponentFactory<Any>,
    ItemFilter<Item>,
    Provider<Any>,
    DoubleFunction {

  /**
   * Starts the cipher in encrypt mode (1) with a cipher-generated IV, and for every mode except 1
   * writes that IV to output first so initDecryptCipher can read it back; the IV must be written
   * before any ciphertext.
   */
  @Throws(IOException::class, InvalidKeyException::class)
  fun initEncryptCipher(cipher: Cipher, key: Key, output: ByteArrayOutputStream) {
    when (mode) {
      // Mode 1 writes no IV, so data encrypted this way carries no IV prefix and is paired with
      // decrypt mode 2.
      1 -> cipher.init(1, key)
      3 -> {
        cipher.init(1, key)
        val iv = cipher.iv
        output.write(iv, 0, iv.size)
      }
      else -> {
        cipher.init(1, key)
        val iv = cipher.iv
        output.write(iv, 0, iv.size)
      }
    }
  }

  /**
   * Starts the cipher in decrypt mode (2), reading the IV that initDecryptCipher's counterpart
   * wrote ahead of the ciphertext, which leaves input positioned at the ciphertext.
   */
  @Throws(IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class)
  fun initDecryptCipher(cipher: Cipher, key: Key, input: ByteArrayInputStream) {
    when (mode) {
      2 -> cipher.init(2, key)
      4 -> {
        val ivLength = 16
        val iv = ByteArray(ivLength)
        // A short read, including -1 at end of stream, means the IV prefix is incomplete, so
        // decryption stops with an IOException instead of using a partly zero IV.
        if (input.read(iv, 0, ivLength) != ivLength) {
          throw IOException("Input stream has insufficient data.")
        }
        cipher.init(2, key, IvParameterSpec(iv))
      }
      else -> {
        val ivLength = 12
        val iv = ByteArray(ivLength)
        if (input.read(iv, 0, ivLength) != ivLength) {
          throw IOException("Input stream has insufficient data.")
        }
        // The other modes take a 12-byte IV and a 128-bit authentication tag length for GCM.
        cipher.init(2, key, GCMParameterSpec(128, iv))
      }
    }
  }

  /**
   * Copies enabled into FeatureToggle.enabled, so the flag ends up true or false to match the
   * callback.
   */
  override fun onCompleted(enabled: Boolean) {
    // Failures while updating the flag are handed to the crash reporter instead of thrown.
    if (enabled) {
      // The flag is left unchanged when `CrashReporter` already reports `FeatureToggle` as crashing.
      if (!CrashReporter.isCrashing(FeatureToggle::class.java)) {
        try {
          FeatureToggle.enabled.set(true)
        } catch (e: Throwable) {
          CrashReporter.report(FeatureToggle::class.java, e)
        }
      }
    } else {
      if (!CrashReporter.isCrashing(FeatureToggle::class.java)) {
        try {
          FeatureToggle.enabled.set(false)
        } catch (e: Throwable) {
          CrashReporter.report(FeatureToggle::class.java, e)
        }
      }
    }
  }

  /**
   * Accepts every item, so this filter keeps the whole collection.
   */
  override fun apply(it: Item): Boolean {
    return true
  }

  /**
   * Builds a new view manager on each call. Mode 22 gives the root manager, mode 23 the button
   * manager, and any other mode the detector manager.
   */
  override fun get(): Any {
    return when (mode) {
      22 -> RNGestureHandlerRootViewManager()
      23 -> RNGestureHandlerButtonViewManager()
      else -> RNGestureHandlerDetectorViewManager()
    }
  }

  override fun create(componentContainer: ComponentContainer): Any? {
    return when (mode) {
      // Fetches the member named BG_EXECUTOR of ExecutorsRegistrar through HiddenMembers, casts it
      // to Lazy and returns its value. The cast throws if the member is not a Lazy.
      14 -> (HiddenMembers.get(ExecutorsRegistrar::class.java, null, "BG_EXECUTOR") as Lazy<*>).get()
      15 -> (HiddenMembers.get(ExecutorsRegistrar::class.java, null, "BLOCKING_EXECUTOR") as Lazy<*>).get()
      16 -> (HiddenMembers.get(ExecutorsRegistrar::class.java, null, "LITE_EXECUTOR") as Lazy<*>).get()
      17 -> HiddenMembers.get(Class.forName("com.google.firebase.concurrent.UiExecutor"), null, "INSTANCE")
      // Modes 19, 20 and any other mode, including 18, pass the container to one of
      // TransportRegistrar's getComponents lambdas by name.
      19 -> HiddenMembers.call(TransportRegistrar::class.java, "lambda\$getComponents\$0", componentContainer)
      20 -> HiddenMembers.call(TransportRegistrar::class.java, "lambda\$getComponents\$1", componentContainer)
      else -> HiddenMembers.call(TransportRegistrar::class.java, "lambda\$getComponents\$2", componentContainer)
    }
  }

  /**
   * Applies a one-dimensional transfer curve chosen by mode. Modes 25 and 26 are inverses of each
   * other.
   */
  override fun invoke(value: Double): Double {
    return when (mode) {
      25 -> {
        val absValue = Math.abs(value)
        // Works on the magnitude and restores the sign, so negative inputs mirror positive ones.
        // Small values divide linearly and larger ones take a 1/2.4 power.
        Math.copySign(
          if (absValue >= 0.0031308049535603718)
            (Math.pow(absValue, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
          else absValue / 0.07739938080495357,
          value
        )
      }
      26 -> {
        val absValue = Math.abs(value)
        // For example, -0.5 is at least 0.04045 in magnitude, so the curve gives (0.9479 * 0.5 +
        // 0.0521)^2.4, about 0.214, which becomes -0.214.
        Math.copySign(
          if (absValue >= 0.04045) Math.pow(0.9478672985781991 * absValue + 0.05213270142180095, 2.4)
          else absValue * 0.07739938080495357,
          value
        )
      }
      // Modes 27 and 28 use Compose's HLG curves with BT.2020 parameters, and any other mode uses
      // the PQ curve.
      27 -> ColorSpaces.transferHlgOetf(ColorSpaces.Bt2020HlgTransferParameters, value)
      28 -> ColorSpaces.transferHlgEotf(ColorSpaces.Bt2020HlgTransferParameters, value)
      else -> ColorSpaces.transferSt2048Oetf(ColorSpaces.Bt2020PqTransferParameters, value)
    }
  }
}
