/*
 * Holds exactly one of two values, a NullType or a DeveloperBillingOptionParamsAndroid, as one of
 * two sealed subclasses. Callers build it through the create overloads. They then test the case
 * with isFirst, isSecond or isType, take the value out with the OrNull accessors or asType, or
 * branch with match. The class is sealed with only these two subclasses, so every when in it needs
 * no else branch.
 */
package com.jalderix.nitro.iap

import annotations.NitroGenerated
import com.jalderix.nitro.core.NullType

/**
 * Type union of `NullType` and `DeveloperBillingOptionParamsAndroid`
 * @see [NullType]
 * @see [DeveloperBillingOptionParamsAndroid]
 */
@Suppress("ClassName")
@NitroGenerated
sealed class Variant_NullType_DeveloperBillingOptionParamsAndroid {
  @NitroGenerated
  data class First(@field:NitroGenerated val value: NullType): Variant_NullType_DeveloperBillingOptionParamsAndroid()
  @NitroGenerated
  data class Second(@field:NitroGenerated val value: DeveloperBillingOptionParamsAndroid): Variant_NullType_DeveloperBillingOptionParamsAndroid()

  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second

  /**
   * This tests the type of the held value, not which case it is, so isType<Any>() is true for both
   * First and Second.
   */
  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  fun asFirstOrNull(): NullType? = if (this is First) value else null
  fun asSecondOrNull(): DeveloperBillingOptionParamsAndroid? = if (this is Second) value else null

  inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  inline fun <R> match(
    first: (NullType) -> R,
    second: (DeveloperBillingOptionParamsAndroid) -> R,
  ): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  companion object {
    @JvmStatic
    @NitroGenerated
    fun create(value: NullType): Variant_NullType_DeveloperBillingOptionParamsAndroid = First(value)
    @JvmStatic
    @NitroGenerated
    fun create(value: DeveloperBillingOptionParamsAndroid): Variant_NullType_DeveloperBillingOptionParamsAndroid = Second(value)
  }
}
