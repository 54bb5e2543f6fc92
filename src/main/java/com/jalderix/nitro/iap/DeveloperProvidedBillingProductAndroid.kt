package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated
import java.util.Arrays
import java.util.Objects

/**
 * 
 * Product details for developer-provided billing transactions.
 */
@Keep
@NitroGenerated
data class DeveloperProvidedBillingProductAndroid(
  /**
   * Product ID sold by the developer.
   */
  @Keep @NitroGenerated val id: String,
  /**
   * Offer token for subscription products.
   */
  @Keep @NitroGenerated val offerToken: Variant_NullType_String?,
  /**
   * Product type sold by the developer.
   */
  @Keep @NitroGenerated val type: ProductType
) {
  // Compares by content of every field.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeveloperProvidedBillingProductAndroid) return false
    // Matches the fields in the same order that the constructor declares them.
    return Objects.deepEquals(id, other.id) &&
      Objects.deepEquals(offerToken, other.offerToken) &&
      Objects.deepEquals(type, other.type)
  }

  override fun hashCode(): Int {
    // Uses the same fields as equals, so equal products always hash alike.
    return Arrays.deepHashCode(arrayOf(id, offerToken, type))
  }

  companion object {
    @Keep
    @NitroGenerated
    @JvmStatic
    private fun fromCpp(id: String, offerToken: Variant_NullType_String?, type: ProductType): DeveloperProvidedBillingProductAndroid {
      // Native code calls this by name and signature, so any change to the parameters must also be
      // made on the native side.
      return DeveloperProvidedBillingProductAndroid(id, offerToken, type)
    }

    
  }
}
