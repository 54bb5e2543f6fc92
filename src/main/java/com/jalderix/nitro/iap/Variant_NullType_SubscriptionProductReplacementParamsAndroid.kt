/*
 * Wraps either a NullType or a SubscriptionProductReplacementParamsAndroid in one of two
 * data-class cases of a sealed type, so a value that may be either one travels as a single object.
 * Callers build it with create and test the case with isFirst or isSecond. They unpack it with the
 * OrNull accessors, asType or match.
 */
package com.jalderix.nitro.iap

import annotations.NitroGenerated
import com.jalderix.nitro.core.NullType

@NitroGenerated
@Suppress("ClassName")
sealed class Variant_NullType_SubscriptionProductReplacementParamsAndroid {
  /**
   * Because the cases are data classes, two First or two Second instances compare equal when their
   * wrapped values are equal.
   */
  @NitroGenerated data class First(@field:NitroGenerated val value: NullType): Variant_NullType_SubscriptionProductReplacementParamsAndroid()
  @NitroGenerated data class Second(@field:NitroGenerated val value: SubscriptionProductReplacementParamsAndroid): Variant_NullType_SubscriptionProductReplacementParamsAndroid()

  companion object {
    @JvmStatic
    @NitroGenerated
    fun create(value: NullType): Variant_NullType_SubscriptionProductReplacementParamsAndroid = First(value)

    @JvmStatic
    @NitroGenerated
    fun create(value: SubscriptionProductReplacementParamsAndroid): Variant_NullType_SubscriptionProductReplacementParamsAndroid = Second(value)
  }

  fun asFirstOrNull(): NullType? = (this as? First)?.value

  fun asSecondOrNull(): SubscriptionProductReplacementParamsAndroid? = (this as? Second)?.value

  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> value as? T ?: throw ClassCastException("Cannot cast Variant_NullType_SubscriptionProductReplacementParamsAndroid.First (value: ${value}) to ${T::class.java.name}!")
      is Second -> value as? T ?: throw ClassCastException("Cannot cast Variant_NullType_SubscriptionProductReplacementParamsAndroid.Second (value: ${value}) to ${T::class.java.name}!")
    }
  }

  fun isFirst(): Boolean = this is First

  fun isSecond(): Boolean = this is Second

  /**
   * Tests the wrapped value against T rather than the case; because it is inline and reified, Java
   * code cannot call it.
   */
  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  inline fun <R> match(first: (value: NullType) -> R, second: (value: SubscriptionProductReplacementParamsAndroid) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }
}
