/*
 * Models a billing result as an immutable value made of a numeric response code, an optional debug
 * message and an optional sub-response code, with equals and hashCode defined over all three
 * fields.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated
import java.util.Arrays
import java.util.Objects

@Keep
@NitroGenerated
public data class NitroBillingResultAndroid(
  @Keep
  @NitroGenerated
  val responseCode: Double,
  @Keep
  @NitroGenerated
  val debugMessage: Variant_NullType_String?,
  @Keep
  @NitroGenerated
  val subResponseCode: SubResponseCodeAndroid?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroBillingResultAndroid) return false
    // responseCode is compared as a boxed Double, so NaN equals NaN while 0.0 and -0.0 are
    // unequal, unlike the == operator on primitive doubles.
    return Objects.deepEquals(responseCode, other.responseCode) &&
      Objects.deepEquals(debugMessage, other.debugMessage) &&
      Objects.deepEquals(subResponseCode, other.subResponseCode)
  }

  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(responseCode, debugMessage, subResponseCode))
  }

  companion object {
    // Called from C++ to construct an instance.
    @Keep
    @NitroGenerated
    @JvmStatic
    private fun fromCpp(
      responseCode: Double,
      debugMessage: Variant_NullType_String?,
      subResponseCode: SubResponseCodeAndroid?
    ): NitroBillingResultAndroid {
      return NitroBillingResultAndroid(responseCode, debugMessage, subResponseCode)
    }
  }
}
