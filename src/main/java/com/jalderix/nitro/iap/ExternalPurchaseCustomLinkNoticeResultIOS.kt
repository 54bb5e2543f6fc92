package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated
import java.util.Arrays
import java.util.Objects

/**
 * 
 * iOS custom link notice result.
 */
@Keep
@NitroGenerated
data class ExternalPurchaseCustomLinkNoticeResultIOS(
  /**
   * Indicates whether the user chose to continue with the external purchase flow.
   */
  @Keep @NitroGenerated val continued: Boolean,
  /**
   * Error message, if it happened.
   */
  @Keep @NitroGenerated val error: Variant_NullType_String?
) {
  // Compares by content of every field.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExternalPurchaseCustomLinkNoticeResultIOS) return false
    // A result with continued false but the same error is not equal to one with continued true.
    return Objects.deepEquals(continued, other.continued) &&
      Objects.deepEquals(error, other.error)
  }

  override fun hashCode(): Int {
    // The Boolean is boxed into the array, so true and false hash differently.
    return Arrays.deepHashCode(arrayOf(continued, error))
  }

  companion object {
    @Keep
    @NitroGenerated
    @JvmStatic
    private fun fromCpp(continued: Boolean, error: Variant_NullType_String?): ExternalPurchaseCustomLinkNoticeResultIOS {
      // Native code calls this factory by name; it keeps the constructor's field order.
      return ExternalPurchaseCustomLinkNoticeResultIOS(continued, error)
    }

    
  }
}
