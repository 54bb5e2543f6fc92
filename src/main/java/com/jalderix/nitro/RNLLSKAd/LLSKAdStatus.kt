/*
 * Status codes for LLSKAd calls, where value sets SUCCESS to 0 and FAIL to 1.
 */
package com.jalderix.nitro.RNLLSKAd

import androidx.annotation.Keep
import annotations.NitroGenerated

@Keep
@NitroGenerated
enum class LLSKAdStatus(@field:Keep @field:NitroGenerated val value: Int) {
  SUCCESS(0),
  FAIL(1);

  companion object
}
