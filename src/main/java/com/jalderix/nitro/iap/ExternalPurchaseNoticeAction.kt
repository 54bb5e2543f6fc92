package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * 
 * iOS external purchase notice action.
 */
@Keep
@NitroGenerated
enum class ExternalPurchaseNoticeAction(@Keep @NitroGenerated val value: Int) {
  /**
   * User continued with the external purchase flow.
   */
  CONTINUE(0),
  /**
   * User dismissed the external purchase notice.
   */
  DISMISSED(1);

  /**
   * Left empty so that extension functions can be attached to the companion object.
   */
  companion object
}
