package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * 
 * Product type, as the in-app purchase library names it
 */
@Keep
@NitroGenerated
enum class ProductType(@Keep @NitroGenerated val value: Int) {
  /**
   * In-app product (consumable or not).
   */
  IN_APP(0),
  /**
   * Subscription.
   */
  SUBS(1);

  /**
   * Left empty so that extension functions can be attached to the companion object.
   */
  companion object
}
