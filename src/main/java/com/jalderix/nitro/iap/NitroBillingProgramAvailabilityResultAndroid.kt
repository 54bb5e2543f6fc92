/*
 * Holds the outcome of a billing-program availability check as an immutable value: the program, an
 * optional choice screen type, an availability flag and an optional external-link flag. Equality
 * and hashing both cover all four fields, so two results with the same values are interchangeable
 * as map keys or set members.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated
import java.util.Arrays
import java.util.Objects

@Keep
@NitroGenerated
public data class NitroBillingProgramAvailabilityResultAndroid(
  @Keep
  @NitroGenerated
  val billingProgram: BillingProgramAndroid,
  @Keep
  @NitroGenerated
  val choiceScreenType: BillingChoiceScreenTypeAndroid?,
  @Keep
  @NitroGenerated
  val isAvailable: Boolean,
  @Keep
  @NitroGenerated
  val isExternalLinkAvailable: Variant_NullType_Boolean?
) {
  /**
   * Objects.deepEquals falls back to equals for non-array values, so each field compares by value,
   * and a null choiceScreenType only equals another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroBillingProgramAvailabilityResultAndroid) return false
    return Objects.deepEquals(billingProgram, other.billingProgram) &&
      Objects.deepEquals(choiceScreenType, other.choiceScreenType) &&
      Objects.deepEquals(isAvailable, other.isAvailable) &&
      Objects.deepEquals(isExternalLinkAvailable, other.isExternalLinkAvailable)
  }

  /**
   * Hashes the same four fields that equals compares, so equal instances always get equal hash
   * codes.
   */
  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(billingProgram, choiceScreenType, isAvailable, isExternalLinkAvailable))
  }

  companion object {
    // Called from C++ to construct an instance.
    @Keep
    @NitroGenerated
    @JvmStatic
    private fun fromCpp(billingProgram: BillingProgramAndroid, choiceScreenType: BillingChoiceScreenTypeAndroid?, isAvailable: Boolean, isExternalLinkAvailable: Variant_NullType_Boolean?): NitroBillingProgramAvailabilityResultAndroid {
      return NitroBillingProgramAvailabilityResultAndroid(billingProgram, choiceScreenType, isAvailable, isExternalLinkAvailable)
    }
  }
}
