/*
 * Carries the inputs of one receipt check: a required receiptId plus optional expectedProductId,
 * sandbox and userId. Instances are built either in Kotlin or by native code through fromCpp, and
 * they compare and hash by value over all four fields.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated
import java.util.Arrays
import java.util.Objects

@Keep
@NitroGenerated
data class NitroVerifyPurchaseWithIapkitAmazonProps(
  @Keep
  @NitroGenerated
  val expectedProductId: Variant_NullType_String?,
  @Keep
  @NitroGenerated
  val receiptId: String,
  @Keep
  @NitroGenerated
  val sandbox: Variant_NullType_Boolean?,
  @Keep
  @NitroGenerated
  val userId: Variant_NullType_String?
) {
  /**
   * Two instances are equal only when all four fields match; Objects.deepEquals treats two nulls
   * as equal and a null against a value as unequal, so a missing sandbox never equals a present
   * one.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroVerifyPurchaseWithIapkitAmazonProps) return false
    return Objects.deepEquals(expectedProductId, other.expectedProductId) &&
      Objects.deepEquals(receiptId, other.receiptId) &&
      Objects.deepEquals(sandbox, other.sandbox) &&
      Objects.deepEquals(userId, other.userId)
  }

  override fun hashCode(): Int {
    // Hashes the same four fields that equals compares, so equal instances give equal hashes; a
    // null field counts as 0.
    return Arrays.deepHashCode(arrayOf<Any?>(expectedProductId, receiptId, sandbox, userId))
  }

  companion object {
    /**
     * Create a new instance of NitroVerifyPurchaseWithIapkitAmazonProps from C++.
     * This is used from JNI/C++ and should not get called from Java/Kotlin.
     */
    @Keep
    @NitroGenerated
    @Suppress("unused")
    @JvmStatic
    private fun fromCpp(
      expectedProductId: Variant_NullType_String?,
      receiptId: String,
      sandbox: Variant_NullType_Boolean?,
      userId: Variant_NullType_String?
    ): NitroVerifyPurchaseWithIapkitAmazonProps {
      // Passes the arguments straight to the constructor in declaration order, with no checks;
      // @Keep and @JvmStatic keep this private method present under its name as a static method.
      return NitroVerifyPurchaseWithIapkitAmazonProps(
        expectedProductId,
        receiptId,
        sandbox,
        userId
      )
    }
  }
}
