/*
 * Carries a required sku and an optional userId for one purchase check, built from Kotlin or from
 * native code via fromCpp, with equality and hashing by value over both fields.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated
import java.util.Arrays
import java.util.Objects

@Keep
@NitroGenerated
data class NitroVerifyPurchaseWithIapkitHorizonProps(
  @Keep
  @NitroGenerated
  val sku: String,
  @Keep
  @NitroGenerated
  val userId: Variant_NullType_String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroVerifyPurchaseWithIapkitHorizonProps) return false
    // Stops at sku, so userId is compared only when the skus match; a null userId equals only
    // another null.
    return Objects.deepEquals(sku, other.sku) && Objects.deepEquals(userId, other.userId)
  }

  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(sku, userId))
  }

  companion object {
    /**
     * Create a new instance of NitroVerifyPurchaseWithIapkitHorizonProps from C++.
     * This is used from JNI/C++ and should not get called from Java/Kotlin.
     */
    @Keep
    @NitroGenerated
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(sku: String, userId: Variant_NullType_String?): NitroVerifyPurchaseWithIapkitHorizonProps {
      return NitroVerifyPurchaseWithIapkitHorizonProps(sku, userId)
    }
  }
}
