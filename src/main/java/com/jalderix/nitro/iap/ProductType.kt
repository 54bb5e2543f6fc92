package com.jalderix.nitro.iap

import androidx.annotation.Keep
import x1.a

/**
 * A Nitro enum that crosses between JavaScript and native code by value; the JVM side names none
 * of its cases.
 */
@Keep
@a
enum class ProductType(
  @field:a @field:Keep val value: Int
) {
  ;

  companion object {
  }
}
