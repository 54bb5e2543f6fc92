/*
 * Wraps either a NullType or a Double in one of two sealed subclasses, so one value can carry
 * either kind. The create overload called, chosen by the argument's type, picks the subclass, and
 * match, the accessors and the type checks read it back.
 */
package com.jalderix.nitro.iap

import annotations.NitroGenerated
import com.jalderix.nitro.core.NullType

/**
 * Type union of `NullType` and `Double`
 */
@Suppress("ClassName")
@NitroGenerated
sealed class Variant_NullType_Double {
  @NitroGenerated
  data class First(@field:NitroGenerated val value: NullType): Variant_NullType_Double()
  @NitroGenerated
  data class Second(@field:NitroGenerated val value: Double): Variant_NullType_Double()

  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  fun asFirstOrNull(): NullType? = if (this is First) value else null
  /**
   * A null result means the First case, since a Second always holds a non-null Double.
   */
  fun asSecondOrNull(): Double? = if (this is Second) value else null

  /**
   * The reified cast throws ClassCastException when T does not fit the held value.
   */
  inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  inline fun <R> match(
    first: (NullType) -> R,
    second: (Double) -> R,
  ): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  companion object {
    @JvmStatic
    @NitroGenerated
    fun create(value: NullType): Variant_NullType_Double = First(value)
  
    @JvmStatic
    @NitroGenerated
    fun create(value: Double): Variant_NullType_Double = Second(value)
  }
}
