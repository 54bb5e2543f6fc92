/*
 * Holds exactly one of two alternatives as a sealed pair of cases: a NullType marker or an array
 * of NitroVerifyPurchaseWithProviderError. Values are built through the create overloads, where
 * the argument's static type picks the case. They are read back through the is/as checks or
 * through match, which must handle both cases.
 */
package com.jalderix.nitro.iap

import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.NullType

@DoNotStrip
@Suppress("ClassName")
sealed class Variant_NullType_Array_NitroVerifyPurchaseWithProviderError_ {
  @DoNotStrip
  data class First (@field:DoNotStrip val value: NullType): Variant_NullType_Array_NitroVerifyPurchaseWithProviderError_()
  @DoNotStrip
  data class Second (@field:DoNotStrip val value: Array<NitroVerifyPurchaseWithProviderError>): Variant_NullType_Array_NitroVerifyPurchaseWithProviderError_()

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  inline fun <reified T> asType(): T? = when (this) {
    is First -> value as? T
    is Second -> value as? T
  }

  fun isFirst(): Boolean = this is First
  fun isSecond(): Boolean = this is Second

  fun asFirstOrNull(): NullType? = (this as? First)?.value
  fun asSecondOrNull(): Array<NitroVerifyPurchaseWithProviderError>? = (this as? Second)?.value

  /**
   * Calls exactly one of the two lambdas and returns its result; the when needs no else branch
   * because the sealed class has only these two cases.
   */
  inline fun <R> match(first: (NullType) -> R, second: (Array<NitroVerifyPurchaseWithProviderError>) -> R): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    fun create(value: NullType): Variant_NullType_Array_NitroVerifyPurchaseWithProviderError_ = First(value)
    @JvmStatic
    @DoNotStrip
    fun create(value: Array<NitroVerifyPurchaseWithProviderError>): Variant_NullType_Array_NitroVerifyPurchaseWithProviderError_ = Second(value)
  }
}
