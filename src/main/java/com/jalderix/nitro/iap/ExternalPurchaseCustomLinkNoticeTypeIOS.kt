package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * 
 * iOS custom link notice type.
 */
@Keep
@NitroGenerated
enum class ExternalPurchaseCustomLinkNoticeTypeIOS(@Keep @NitroGenerated val value: Int) {
  /**
   * Unspecified notice type.
   */
  UNSPECIFIED(0),
  /**
   * Notice shown before the external purchase link opens in a browser.
   */
  BROWSER(1);

  /**
   * Left empty so that extension functions can be attached to the companion object.
   */
  companion object
}
