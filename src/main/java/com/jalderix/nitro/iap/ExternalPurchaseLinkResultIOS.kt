package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated
import java.util.Arrays
import java.util.Objects

/**
 * 
 * iOS external purchase link result.
 */
@Keep
@NitroGenerated
data class ExternalPurchaseLinkResultIOS(
  /**
   * Error message, if it happened.
   */
  @Keep @NitroGenerated val error: Variant_NullType_String?,
  /**
   * Indicates whether the external purchase link was opened successfully.
   */
  @Keep @NitroGenerated val success: Boolean
) {
  // Compares by content of every field.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExternalPurchaseLinkResultIOS) return false
    // A success and a failure with the same error text are not equal.
    return Objects.deepEquals(error, other.error) &&
      Objects.deepEquals(success, other.success)
  }

  override fun hashCode(): Int {
    // Hashes error together with the boxed success flag, matching equals.
    return Arrays.deepHashCode(arrayOf(error, success))
  }

  companion object {
    @Keep
    @NitroGenerated
    @JvmStatic
    private fun fromCpp(error: Variant_NullType_String?, success: Boolean): ExternalPurchaseLinkResultIOS {
      // Native code calls this factory by name; keep the order as error, then success.
      return ExternalPurchaseLinkResultIOS(error, success)
    }

    
  }
}
