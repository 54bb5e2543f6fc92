package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Image layout configuration for the alternative-billing, developer-rendered screen.
 */
@Keep
@DoNotStrip
enum class BillingChoiceImageLayoutAndroid(
  @field:DoNotStrip @field:Keep val value: Int
) {
  /**
   * Native code matches these entries on value, so the numbers must stay fixed even if entries are
   * reordered.
   */
  RECTANGULAR_FOUR_BY_ONE(0),
  RECTANGULAR_THREE_BY_ONE(1),
  RECTANGULAR_TWO_BY_TWO(2);

  companion object {
  }
}
