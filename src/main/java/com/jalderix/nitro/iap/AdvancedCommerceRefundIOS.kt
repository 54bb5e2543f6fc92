/*
 * Wraps one nullable jsonRepresentation value for a refund's details, built from native code
 * through the private fromCpp factory, with equals and hashCode overridden in the same
 * deep-comparison pattern as the other records.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import java.util.Arrays
import java.util.Objects
import com.facebook.proguard.annotations.DoNotStrip

@Keep
@DoNotStrip
data class AdvancedCommerceRefundIOS
@Suppress("KotlinJniMissingFunction")
constructor(
  /**
   * The JSON representation of the refund details.
   */
  @Keep
  @DoNotStrip
  val jsonRepresentation: Variant_NullType_String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdvancedCommerceRefundIOS) return false
    // Because the field is not an array, deepEquals reduces to a null-safe equals, so two
    // instances with null fields are equal.
    return Objects.deepEquals(jsonRepresentation, other.jsonRepresentation)
  }

  override fun hashCode(): Int {
    // Hashing a one-element array gives 31 plus the field's hash, or 31 when the field is null.
    return Arrays.deepHashCode(arrayOf(jsonRepresentation))
  }

  companion object {
    /**
     * Called from native code.
     */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(jsonRepresentation: Variant_NullType_String?): AdvancedCommerceRefundIOS {
      return AdvancedCommerceRefundIOS(jsonRepresentation)
    }
  }
}
