/*
 * Bundles the request for a purchase check: optional apiKey, baseUrl and includeClientPayload
 * settings plus one optional block per store (amazon, apple, google, horizon) wrapping that
 * store's props type. Every field is nullable, so any mix of blocks, including none, can be built;
 * the class itself enforces no choice among them. Native code builds instances through fromCpp,
 * and equality and hashing run over all seven fields.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated
import java.util.Arrays
import java.util.Objects

@Keep
@NitroGenerated
data class NitroVerifyPurchaseWithIapkitProps(
  @Keep
  @NitroGenerated
  val apiKey: Variant_NullType_String?,
  @Keep
  @NitroGenerated
  val amazon: Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps?,
  @Keep
  @NitroGenerated
  val apple: Variant_NullType_NitroVerifyPurchaseWithIapkitAppleProps?,
  @Keep
  @NitroGenerated
  val baseUrl: Variant_NullType_String?,
  @Keep
  @NitroGenerated
  val google: Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps?,
  @Keep
  @NitroGenerated
  val horizon: Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps?,
  @Keep
  @NitroGenerated
  val includeClientPayload: Variant_NullType_Boolean?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroVerifyPurchaseWithIapkitProps) return false
    // Nested blocks are compared through the equals of each field's own type, so two requests
    // match only when every setting and every store block matches.
    return Objects.deepEquals(apiKey, other.apiKey) &&
      Objects.deepEquals(amazon, other.amazon) &&
      Objects.deepEquals(apple, other.apple) &&
      Objects.deepEquals(baseUrl, other.baseUrl) &&
      Objects.deepEquals(google, other.google) &&
      Objects.deepEquals(horizon, other.horizon) &&
      Objects.deepEquals(includeClientPayload, other.includeClientPayload)
  }

  override fun hashCode(): Int {
    return Arrays.deepHashCode(
      arrayOf<Any?>(apiKey, amazon, apple, baseUrl, google, horizon, includeClientPayload)
    )
  }

  companion object {
    /**
     * Create a new instance of NitroVerifyPurchaseWithIapkitProps from C++.
     * This is used from JNI/C++ and should not get called from Java/Kotlin.
     */
    @Keep
    @NitroGenerated
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(
      apiKey: Variant_NullType_String?,
      amazon: Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps?,
      apple: Variant_NullType_NitroVerifyPurchaseWithIapkitAppleProps?,
      baseUrl: Variant_NullType_String?,
      google: Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps?,
      horizon: Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps?,
      includeClientPayload: Variant_NullType_Boolean?
    ): NitroVerifyPurchaseWithIapkitProps {
      // Arguments go to the constructor in the same seven-field order; changing parameter order or
      // types here changes the JNI signature that native callers must match.
      return NitroVerifyPurchaseWithIapkitProps(
        apiKey,
        amazon,
        apple,
        baseUrl,
        google,
        horizon,
        includeClientPayload
      )
    }
  }
}
