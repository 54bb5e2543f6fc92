package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * 
 * Sub-response code of a billing result on Android
 */
@Keep
@NitroGenerated
enum class SubResponseCodeAndroid(@Keep @NitroGenerated val value: Int) {
  /**
   * No applicable sub-response code.
   */
  NO_APPLICABLE_SUB_RESPONSE_CODE(0),
  /**
   * Payment declined due to insufficient funds.
   */
  PAYMENT_DECLINED_DUE_TO_INSUFFICIENT_FUNDS(1),
  /**
   * User is ineligible.
   */
  USER_INELIGIBLE(2);

  /**
   * Left empty so that extension functions can be attached to the companion object.
   */
  companion object
}
