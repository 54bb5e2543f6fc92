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
data class NitroVerifyPurchaseWithIapkitGoogleProps(
  @Keep
  @NitroGenerated
  val purchaseToken: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroVerifyPurchaseWithIapkitGoogleProps) return false
    // purchaseToken is the only field, so two props with the same token are equal.
    return Objects.deepEquals(purchaseToken, other.purchaseToken)
  }

  override fun hashCode(): Int {
    // Hashes the single field so equal tokens give equal hash codes.
    return Arrays.deepHashCode(arrayOf<Any?>(purchaseToken))
  }

  companion object {
    /**
     * Create a new instance of NitroVerifyPurchaseWithIapkitGoogleProps from C++.
     * This is used from JNI/C++ and should not get called from Java/Kotlin.
     */
    @Keep
    @NitroGenerated
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(purchaseToken: String): NitroVerifyPurchaseWithIapkitGoogleProps {
      return NitroVerifyPurchaseWithIapkitGoogleProps(purchaseToken)
    }
  }
}
