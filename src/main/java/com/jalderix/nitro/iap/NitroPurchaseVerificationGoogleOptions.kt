/*
 * Bundles four required strings and one nullable isSub variant into one immutable value, with
 * field-by-field equality and hashing and a static factory that builds it from positional
 * arguments.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import java.util.Arrays
import java.util.Objects
import com.facebook.proguard.annotations.DoNotStrip

@Keep
@DoNotStrip
public data class NitroPurchaseVerificationGoogleOptions(
  @DoNotStrip
  @Keep
  public val accessToken: String,
  @DoNotStrip
  @Keep
  public val isSub: Variant_NullType_Boolean?,
  @DoNotStrip
  @Keep
  public val packageName: String,
  @DoNotStrip
  @Keep
  public val purchaseToken: String,
  @DoNotStrip
  @Keep
  public val sku: String
) {
  // Structural comparison that also compares array contents deeply.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroPurchaseVerificationGoogleOptions) return false
    // None of the fields are arrays, so each deepEquals here acts as a null-safe equals, and two
    // null isSub values count as equal.
    return Objects.deepEquals(accessToken, other.accessToken) &&
      Objects.deepEquals(isSub, other.isSub) &&
      Objects.deepEquals(packageName, other.packageName) &&
      Objects.deepEquals(purchaseToken, other.purchaseToken) &&
      Objects.deepEquals(sku, other.sku)
  }

  override fun hashCode(): Int {
    // Hashes the five fields in the same order equals compares them, and a null isSub adds 0, so
    // equal instances share a hash as long as the variant's own equals and hashCode agree.
    return Arrays.deepHashCode(arrayOf(accessToken, isSub, packageName, purchaseToken, sku))
  }

  public companion object {
    @DoNotStrip
    @Keep
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "RedundantSuppression")
    private fun fromCpp(
      accessToken: String,
      isSub: Variant_NullType_Boolean?,
      packageName: String,
      purchaseToken: String,
      sku: String
    ): NitroPurchaseVerificationGoogleOptions {
      return NitroPurchaseVerificationGoogleOptions(accessToken, isSub, packageName, purchaseToken, sku)
    }
  }
}
