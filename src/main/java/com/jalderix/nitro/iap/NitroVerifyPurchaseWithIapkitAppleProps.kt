package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated
import java.util.Arrays
import java.util.Objects

/**
 * Kept from shrinking because C++ builds this class through fromCpp by name.
 */
@Keep
@NitroGenerated
data class NitroVerifyPurchaseWithIapkitAppleProps(
  @Keep
  @NitroGenerated
  val jws: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroVerifyPurchaseWithIapkitAppleProps) return false
    // jws is the only field, so equality depends on its content alone.
    return Objects.deepEquals(jws, other.jws)
  }

  override fun hashCode(): Int {
    // Hashes the single field the same way equals compares it.
    return Arrays.deepHashCode(arrayOf<Any?>(jws))
  }

  companion object {
    /**
     * Create a new instance of NitroVerifyPurchaseWithIapkitAppleProps from C++.
     * This is used from JNI/C++ and should not get called from Java/Kotlin.
     */
    @Keep
    @NitroGenerated
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(jws: String): NitroVerifyPurchaseWithIapkitAppleProps {
      return NitroVerifyPurchaseWithIapkitAppleProps(jws)
    }
  }
}
