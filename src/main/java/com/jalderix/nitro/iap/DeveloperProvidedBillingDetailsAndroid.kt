package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated
import java.util.Arrays
import java.util.Objects

/**
 * 
 * Billing details for developer-provided billing transactions.
 */
@Keep
@NitroGenerated
data class DeveloperProvidedBillingDetailsAndroid(
  /**
   * External transaction token to inform Google about a developer-provided billing transaction.
   */
  @Keep @NitroGenerated val externalTransactionToken: Variant_NullType_String?,
  /**
   * Link URI for developer-provided billing alternative flow.
   */
  @Keep @NitroGenerated val linkUri: Variant_NullType_String?,
  /**
   * For purchase token migration internal usage.
   */
  @Keep @NitroGenerated val originalExternalTransactionId: Variant_NullType_String?,
  /**
   * List of items to be purchased with all necessary information.
   */
  @Keep @NitroGenerated val products: Array<DeveloperProvidedBillingProductAndroid>
) {
  // Compares by content, including the products array.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeveloperProvidedBillingDetailsAndroid) return false
    // Objects.deepEquals compares the products arrays element by element; the default data class
    // equality would compare arrays by reference and treat copies as different.
    return Objects.deepEquals(externalTransactionToken, other.externalTransactionToken) &&
      Objects.deepEquals(linkUri, other.linkUri) &&
      Objects.deepEquals(originalExternalTransactionId, other.originalExternalTransactionId) &&
      Objects.deepEquals(products, other.products)
  }

  override fun hashCode(): Int {
    // Hashes the same four fields that equals compares, and hashes the products array by content,
    // so equal instances always get equal hashes.
    return Arrays.deepHashCode(arrayOf(externalTransactionToken, linkUri, originalExternalTransactionId, products))
  }

  companion object {
    /**
     * Keep stops shrinking from removing or renaming this factory, which Kotlin code never calls.
     */
    @Keep
    @NitroGenerated
    @JvmStatic
    private fun fromCpp(externalTransactionToken: Variant_NullType_String?, linkUri: Variant_NullType_String?, originalExternalTransactionId: Variant_NullType_String?, products: Array<DeveloperProvidedBillingProductAndroid>): DeveloperProvidedBillingDetailsAndroid {
      // Called from native code by its JVM static name, so the name and parameter order must stay
      // as they are.
      return DeveloperProvidedBillingDetailsAndroid(externalTransactionToken, linkUri, originalExternalTransactionId, products)
    }

    
  }
}
