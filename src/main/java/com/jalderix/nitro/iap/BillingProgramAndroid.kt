package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * 
 * Billing program for Android
 */
@Keep
@NitroGenerated
enum class BillingProgramAndroid(@Keep @NitroGenerated val value: Int) {
  /**
   * Unspecified billing program.
   */
  UNSPECIFIED(0),
  /**
   * User choice billing.
   */
  USER_CHOICE_BILLING(1),
  /**
   * External content link.
   */
  EXTERNAL_CONTENT_LINK(2),
  /**
   * External offer.
   */
  EXTERNAL_OFFER(3),
  /**
   * External payments.
   */
  EXTERNAL_PAYMENTS(4),
  /**
   * Billing choice.
   */
  BILLING_CHOICE(5);

  /**
   * Left empty so that extension functions can be attached to the companion object.
   */
  companion object
}
