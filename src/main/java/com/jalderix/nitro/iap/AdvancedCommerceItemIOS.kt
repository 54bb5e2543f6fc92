/*
 * Describes one advanced-commerce item by its details, refunds and revocation date, all nullable,
 * and is built from native code through the private fromCpp factory. Instances sit in the items
 * array of AdvancedCommerceInfoIOS, whose deep equality and hashing call this class's equals and
 * hashCode for each element.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import java.util.Arrays
import java.util.Objects
import com.facebook.proguard.annotations.DoNotStrip

@Keep
@DoNotStrip
data class AdvancedCommerceItemIOS
@Suppress("KotlinJniMissingFunction", "UNCHECKED_CAST")
constructor(
  @Keep
  @DoNotStrip
  val details: Variant_NullType_AdvancedCommerceItemDetailsIOS?,
  @Keep
  @DoNotStrip
  val refunds: Variant_NullType_Array_AdvancedCommerceRefundIOS_?,
  /**
   * Timestamp when the item was revoked (if applicable).
   */
  @Keep
  @DoNotStrip
  val revocationDate: Variant_NullType_Double?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdvancedCommerceItemIOS) return false
    // None of the three fields is an array, so each deepEquals falls back to a null-safe equals,
    // and the chain stops at the first field that differs.
    return Objects.deepEquals(details, other.details) &&
      Objects.deepEquals(refunds, other.refunds) &&
      Objects.deepEquals(revocationDate, other.revocationDate)
  }

  override fun hashCode(): Int {
    // The fields are combined in declaration order, so reordering them would change hash values
    // but not equality.
    return Arrays.deepHashCode(arrayOf(details, refunds, revocationDate))
  }

  companion object {
    /**
     * Called from native code.
     */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(details: Variant_NullType_AdvancedCommerceItemDetailsIOS?, refunds: Variant_NullType_Array_AdvancedCommerceRefundIOS_?, revocationDate: Variant_NullType_Double?): AdvancedCommerceItemIOS {
      return AdvancedCommerceItemIOS(details, refunds, revocationDate)
    }
  }
}
