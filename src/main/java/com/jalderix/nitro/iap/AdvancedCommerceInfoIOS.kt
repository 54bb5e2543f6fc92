/*
 * Holds one iOS advanced-commerce info record as an immutable value that native code builds
 * through the private fromCpp factory, passing the nine fields in constructor order. Equality and
 * hashing are overridden so the items array is compared by its contents rather than by reference,
 * while every other field is nullable and compared through its own equals. The Keep and DoNotStrip
 * annotations on the class, its fields and the factory keep members that Kotlin code never calls
 * from being removed by code shrinking.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import java.util.Arrays
import java.util.Objects
import com.facebook.proguard.annotations.DoNotStrip

@Keep
@DoNotStrip
data class AdvancedCommerceInfoIOS
@Suppress("KotlinJniMissingFunction")
constructor(
  /**
   * Optional description of the operation or state.
   */
  @Keep
  @DoNotStrip
  val description: Variant_NullType_String?,
  /**
   * Optional human-readable display name.
   */
  @Keep
  @DoNotStrip
  val displayName: Variant_NullType_String?,
  /**
   * Estimated tax amount, as a string.
   */
  @Keep
  @DoNotStrip
  val estimatedTax: Variant_NullType_String?,
  /**
   * Array of items in the billing period.
   */
  @Keep
  @DoNotStrip
  val items: Array<AdvancedCommerceItemIOS>,
  @Keep
  @DoNotStrip
  val period: Variant_NullType_SubscriptionPeriodValueIOS?,
  /**
   * Caller-provided reference ID for the request.
   */
  @Keep
  @DoNotStrip
  val requestReferenceId: Variant_NullType_String?,
  /**
   * Developer-provided tax code.
   */
  @Keep
  @DoNotStrip
  val taxCode: Variant_NullType_String?,
  /**
   * Tax-exclusive price, as a string.
   */
  @Keep
  @DoNotStrip
  val taxExclusivePrice: Variant_NullType_String?,
  /**
   * Calculated tax rate.
   */
  @Keep
  @DoNotStrip
  val taxRate: Variant_NullType_String?
) {
  // Objects.deepEquals compares the items arrays element by element, in order, so two instances
  // built from separate arrays holding equal items are equal; the generated data-class equals
  // would compare the arrays by reference and call them unequal. A null field equals only null.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdvancedCommerceInfoIOS) return false
    return Objects.deepEquals(description, other.description) &&
      Objects.deepEquals(displayName, other.displayName) &&
      Objects.deepEquals(estimatedTax, other.estimatedTax) &&
      Objects.deepEquals(items, other.items) &&
      Objects.deepEquals(period, other.period) &&
      Objects.deepEquals(requestReferenceId, other.requestReferenceId) &&
      Objects.deepEquals(taxCode, other.taxCode) &&
      Objects.deepEquals(taxExclusivePrice, other.taxExclusivePrice) &&
      Objects.deepEquals(taxRate, other.taxRate)
  }

  override fun hashCode(): Int {
    // Arrays.deepHashCode hashes the nested items array by content, which keeps the hash
    // consistent with equals; a null field contributes 0.
    return Arrays.deepHashCode(arrayOf(description, displayName, estimatedTax, items, period, requestReferenceId, taxCode, taxExclusivePrice, taxRate))
  }

  companion object {
    /**
     * Called from native code.
     */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(description: Variant_NullType_String?, displayName: Variant_NullType_String?, estimatedTax: Variant_NullType_String?, items: Array<AdvancedCommerceItemIOS>, period: Variant_NullType_SubscriptionPeriodValueIOS?, requestReferenceId: Variant_NullType_String?, taxCode: Variant_NullType_String?, taxExclusivePrice: Variant_NullType_String?, taxRate: Variant_NullType_String?): AdvancedCommerceInfoIOS {
      // Arguments pass straight through in constructor order, so the native caller's argument
      // order must match the field order.
      return AdvancedCommerceInfoIOS(description, displayName, estimatedTax, items, period, requestReferenceId, taxCode, taxExclusivePrice, taxRate)
    }
  }
}
