/*
 * Combines three nullable option variants into one immutable value, with null-safe field-by-field
 * equality and hashing and a static factory that mirrors the constructor.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import java.util.Arrays
import java.util.Objects
import com.facebook.proguard.annotations.DoNotStrip

@Keep
@DoNotStrip
public data class NitroPurchaseVerificationParams(
  @DoNotStrip
  @Keep
  public val apple: Variant_NullType_NitroPurchaseVerificationAppleOptions?,
  @DoNotStrip
  @Keep
  public val google: Variant_NullType_NitroPurchaseVerificationGoogleOptions?,
  @DoNotStrip
  @Keep
  public val horizon: Variant_NullType_NitroPurchaseVerificationHorizonOptions?
) {
  // Structural comparison that also compares array contents deeply.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroPurchaseVerificationParams) return false
    // deepEquals treats two nulls as equal and a null against a value as unequal, so params with
    // only google set differ from params with both google and horizon set.
    return Objects.deepEquals(apple, other.apple) &&
      Objects.deepEquals(google, other.google) &&
      Objects.deepEquals(horizon, other.horizon)
  }

  override fun hashCode(): Int {
    // Null fields add 0 to the hash, so params with all fields null still hash without throwing.
    return Arrays.deepHashCode(arrayOf(apple, google, horizon))
  }

  public companion object {
    @DoNotStrip
    @Keep
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "RedundantSuppression")
    private fun fromCpp(
      apple: Variant_NullType_NitroPurchaseVerificationAppleOptions?,
      google: Variant_NullType_NitroPurchaseVerificationGoogleOptions?,
      horizon: Variant_NullType_NitroPurchaseVerificationHorizonOptions?
    ): NitroPurchaseVerificationParams {
      return NitroPurchaseVerificationParams(apple, google, horizon)
    }
  }
}
