/*
 * Holds one of two alternatives, a NullType or a SubscriptionPeriodValueIOS, as a sealed class
 * whose two data-class cases each wrap a single value. Values are built through the overloaded
 * create functions. They are read back by case checks, nullable accessors, reified casts, or
 * match, which calls exactly one of its two lambdas.
 */
package com.jalderix.nitro.iap

import annotations.NitroGenerated
import com.jalderix.nitro.core.NullType

@NitroGenerated
@Suppress("ClassName")
sealed class Variant_NullType_SubscriptionPeriodValueIOS {
  @NitroGenerated data class First(@field:NitroGenerated val value: NullType): Variant_NullType_SubscriptionPeriodValueIOS()
  @NitroGenerated data class Second(@field:NitroGenerated val value: SubscriptionPeriodValueIOS): Variant_NullType_SubscriptionPeriodValueIOS()

  companion object {
    @JvmStatic
    @NitroGenerated
    fun create(value: NullType): Variant_NullType_SubscriptionPeriodValueIOS = First(value)

    @JvmStatic
    @NitroGenerated
    fun create(value: SubscriptionPeriodValueIOS): Variant_NullType_SubscriptionPeriodValueIOS = Second(value)
  }

  fun asFirstOrNull(): NullType? = (this as? First)?.value

  fun asSecondOrNull(): SubscriptionPeriodValueIOS? = (this as? Second)?.value

  /**
   * Casts the wrapped value, not the case object, so asType<NullType>() on a Second throws a
   * ClassCastException naming the case and T.
   */
  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> value as? T ?: throw ClassCastException("Cannot cast Variant_NullType_SubscriptionPeriodValueIOS.First (value: ${value}) to ${T::class.java.name}!")
      is Second -> value as? T ?: throw ClassCastException("Cannot cast Variant_NullType_SubscriptionPeriodValueIOS.Second (value: ${value}) to ${T::class.java.name}!")
    }
  }

  fun isFirst(): Boolean = this is First

  fun isSecond(): Boolean = this is Second

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  inline fun <R> match(first: (value: NullType) -> R, second: (value: SubscriptionPeriodValueIOS) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }
}
