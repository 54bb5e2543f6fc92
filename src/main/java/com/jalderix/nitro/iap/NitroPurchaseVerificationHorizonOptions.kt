/*
 * Groups three required strings into one immutable value whose equality and hash cover all three
 * fields, plus a private static factory that passes its arguments straight to the constructor.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import java.util.Arrays
import java.util.Objects
import com.facebook.proguard.annotations.DoNotStrip

@Keep
@DoNotStrip
public data class NitroPurchaseVerificationHorizonOptions(
  @DoNotStrip
  @Keep
  public val accessToken: String,
  @DoNotStrip
  @Keep
  public val sku: String,
  @DoNotStrip
  @Keep
  public val userId: String
) {
  // Structural comparison that also compares array contents deeply.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroPurchaseVerificationHorizonOptions) return false
    return Objects.deepEquals(accessToken, other.accessToken) &&
      Objects.deepEquals(sku, other.sku) &&
      Objects.deepEquals(userId, other.userId)
  }

  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf(accessToken, sku, userId))
  }

  public companion object {
    @DoNotStrip
    @Keep
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "RedundantSuppression")
    private fun fromCpp(
      accessToken: String,
      sku: String,
      userId: String
    ): NitroPurchaseVerificationHorizonOptions {
      return NitroPurchaseVerificationHorizonOptions(accessToken, sku, userId)
    }
  }
}
