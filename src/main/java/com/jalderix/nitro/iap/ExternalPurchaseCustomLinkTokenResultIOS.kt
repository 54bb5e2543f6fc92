package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated
import java.util.Arrays
import java.util.Objects

/**
 * 
 * iOS custom link token result.
 * Returns either a token or an error.
 */
@Keep
@NitroGenerated
data class ExternalPurchaseCustomLinkTokenResultIOS(
  /**
   * Error message, if it happened.
   */
  @Keep @NitroGenerated val error: Variant_NullType_String?,
  /**
   * External purchase token that can be used to link to a webpage.
   */
  @Keep @NitroGenerated val token: Variant_NullType_String?
) {
  // Compares by content of every field.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExternalPurchaseCustomLinkTokenResultIOS) return false
    // Both fields are nullable variants, so two results with neither a token nor an error compare
    // equal.
    return Objects.deepEquals(error, other.error) &&
      Objects.deepEquals(token, other.token)
  }

  override fun hashCode(): Int {
    // Hashes error and token in the same order that equals compares them.
    return Arrays.deepHashCode(arrayOf(error, token))
  }

  companion object {
    @Keep
    @NitroGenerated
    @JvmStatic
    private fun fromCpp(error: Variant_NullType_String?, token: Variant_NullType_String?): ExternalPurchaseCustomLinkTokenResultIOS {
      // Native code calls this factory by name; the parameter order must match the native side.
      return ExternalPurchaseCustomLinkTokenResultIOS(error, token)
    }

    
  }
}
