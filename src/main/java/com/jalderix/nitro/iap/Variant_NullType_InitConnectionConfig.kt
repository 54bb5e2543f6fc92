/*
 * Holds either a NullType or an InitConnectionConfig as one of two data subclasses, which compare
 * equal when their held values are equal. Java callers reach the create overloads as static
 * methods through JvmStatic. Kotlin callers can branch with match, which returns whatever the
 * chosen lambda produces.
 */
package com.jalderix.nitro.iap

import annotations.NitroGenerated
import com.jalderix.nitro.core.NullType

/**
 * Type union of `NullType` and `InitConnectionConfig`
 * @see [NullType]
 * @see [InitConnectionConfig]
 */
@Suppress("ClassName")
@NitroGenerated
sealed class Variant_NullType_InitConnectionConfig {
  @NitroGenerated
  data class First(@field:NitroGenerated val value: NullType): Variant_NullType_InitConnectionConfig()
  @NitroGenerated
  data class Second(@field:NitroGenerated val value: InitConnectionConfig): Variant_NullType_InitConnectionConfig()

  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  fun asFirstOrNull(): NullType? = if (this is First) value else null
  fun asSecondOrNull(): InitConnectionConfig? = if (this is Second) value else null

  inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  /**
   * Calls exactly one of the two lambdas, chosen by the case, and returns its result, so both must
   * produce the same type R.
   */
  inline fun <R> match(
    first: (NullType) -> R,
    second: (InitConnectionConfig) -> R,
  ): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  companion object {
    @JvmStatic
    @NitroGenerated
    fun create(value: NullType): Variant_NullType_InitConnectionConfig = First(value)
    @JvmStatic
    @NitroGenerated
    fun create(value: InitConnectionConfig): Variant_NullType_InitConnectionConfig = Second(value)
  }
}
