/*
 * Carries the parameters for a billing-program information dialog, a program and an external
 * transaction token, as an immutable value whose equality and hash cover exactly these two fields.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated
import java.util.Arrays
import java.util.Objects

@Keep
@NitroGenerated
public data class NitroBillingProgramInformationDialogParamsAndroid(
  @Keep
  @NitroGenerated
  val billingProgram: BillingProgramAndroid,
  @Keep
  @NitroGenerated
  val externalTransactionToken: String
) {
  /**
   * Both fields are non-null, so equality reduces to value equality of the program and exact,
   * case-sensitive string equality of the token.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroBillingProgramInformationDialogParamsAndroid) return false
    return Objects.deepEquals(billingProgram, other.billingProgram) &&
      Objects.deepEquals(externalTransactionToken, other.externalTransactionToken)
  }

  override fun hashCode(): Int {
    return Arrays.deepHashCode(arrayOf<Any?>(billingProgram, externalTransactionToken))
  }

  companion object {
    // Called from C++ to construct an instance.
    @Keep
    @NitroGenerated
    @JvmStatic
    private fun fromCpp(billingProgram: BillingProgramAndroid, externalTransactionToken: String): NitroBillingProgramInformationDialogParamsAndroid {
      return NitroBillingProgramInformationDialogParamsAndroid(billingProgram, externalTransactionToken)
    }
  }
}
