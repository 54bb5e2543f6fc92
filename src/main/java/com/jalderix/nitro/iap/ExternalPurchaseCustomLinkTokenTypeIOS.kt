package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * 
 * iOS custom link token type.
 */
@Keep
@NitroGenerated
enum class ExternalPurchaseCustomLinkTokenTypeIOS(@Keep @NitroGenerated val value: Int) {
  /**
   * Acquisition token for web purchases.
   */
  ACQUISITION(0),
  /**
   * Services token for external services.
   */
  SERVICES(1);

  /**
   * Left empty so that extension functions can be attached to the companion object.
   */
  companion object
}
