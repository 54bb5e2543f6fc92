/*
 * Bundles a request for billing choice information, made of a billing program, an image layout and
 * an optional user locale, into an immutable value that is compared and hashed by all three
 * fields.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated
import java.util.Arrays
import java.util.Objects

@Keep
@NitroGenerated
public data class NitroGetBillingChoiceInfoParamsAndroid(
  @Keep
  @NitroGenerated
  val billingProgram: BillingProgramAndroid,
  @Keep
  @NitroGenerated
  val playBillingChoiceImageLayout: BillingChoiceImageLayoutAndroid,
  @Keep
  @NitroGenerated
  val userLocale: Variant_NullType_String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroGetBillingChoiceInfoParamsAndroid) return false
    return Objects.deepEquals(billingProgram, other.billingProgram) &&
      Objects.deepEquals(playBillingChoiceImageLayout, other.playBillingChoiceImageLayout) &&
      Objects.deepEquals(userLocale, other.userLocale)
  }

  /**
   * Arrays.deepHashCode combines the field hashes h1, h2 and h3 as 31*(31*(31+h1)+h2)+h3, and a
   * null userLocale contributes 0.
   */
  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(billingProgram, playBillingChoiceImageLayout, userLocale))
  }

  /**
   * fromCpp only forwards its arguments to the primary constructor and applies no validation, so a
   * null userLocale stays null.
   */
  companion object {
    // Called from C++ to construct an instance.
    @Keep
    @NitroGenerated
    @JvmStatic
    private fun fromCpp(
      billingProgram: BillingProgramAndroid,
      playBillingChoiceImageLayout: BillingChoiceImageLayoutAndroid,
      userLocale: Variant_NullType_String?
    ): NitroGetBillingChoiceInfoParamsAndroid {
      return NitroGetBillingChoiceInfoParamsAndroid(billingProgram, playBillingChoiceImageLayout, userLocale)
    }
  }
}
