package com.jalderix.nitro.iap

import androidx.annotation.Keep
import x1.a

/**
 * Which alternative-billing screen, if any, wraps the alternative-billing program request.
 */
@Keep
@a
enum class BillingChoiceScreenTypeAndroid(
  @field:a @field:Keep val value: Int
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
