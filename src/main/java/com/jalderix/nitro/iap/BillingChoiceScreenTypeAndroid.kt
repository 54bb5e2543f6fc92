package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Which alternative-billing screen, if any, wraps the alternative-billing program request.
 */
@Keep
@DoNotStrip
enum class BillingChoiceScreenTypeAndroid(
  @field:DoNotStrip @field:Keep val value: Int
) {
  /**
   * Native code matches on value, so changing these numbers breaks the mapping on the native side.
   */
  UNSPECIFIED(0),
  DEVELOPER_RENDERED(1),
  GOOGLE_RENDERED(2);

  companion object {
  }
}
