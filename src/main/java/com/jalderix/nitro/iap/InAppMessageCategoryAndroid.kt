package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * 
 * In-app message category on Android
 */
@Keep
@NitroGenerated
enum class InAppMessageCategoryAndroid(@Keep @NitroGenerated val value: Int) {
  /**
   * Unknown category.
   */
  UNKNOWN_IN_APP_MESSAGE_CATEGORY_ID(0),
  /**
   * Transactional messages.
   */
  TRANSACTIONAL(1);

  /**
   * Left empty so that extension functions can be attached to the companion object.
   */
  companion object
}
