/*
 * Holds exactly one of two values, either a NullType marker or a
 * NitroAvailablePurchasesIosOptions, as a sealed union with two cases. Code that builds a value
 * uses create, and the overload picked at compile time decides between First and Second. Code that
 * reads a value either checks isFirst or isSecond and calls the matching OrNull accessor, or
 * passes one handler for each case to match.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType
import annotations.NitroGenerated

@Suppress("ClassName")
@NitroGenerated
sealed class Variant_NullType_NitroAvailablePurchasesIosOptions {
  @NitroGenerated
  data class First(@NitroGenerated val value: NullType): Variant_NullType_NitroAvailablePurchasesIosOptions()

  @NitroGenerated
  data class Second(@NitroGenerated val value: NitroAvailablePurchasesIosOptions): Variant_NullType_NitroAvailablePurchasesIosOptions()

  @Suppress("unused")
  inline fun <reified T: Any> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  @Suppress("unused")
  inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  @Suppress("unused")
  val isFirst: Boolean
    get() = this is First
  @Suppress("unused")
  val isSecond: Boolean
    get() = this is Second

  @Suppress("unused")
  fun asFirstOrNull(): NullType? = (this as? First)?.value
  @Suppress("unused")
  fun asSecondOrNull(): NitroAvailablePurchasesIosOptions? = (this as? Second)?.value

  @Suppress("unused")
  inline fun <reified R> match(first: (NullType) -> R, second: (NitroAvailablePurchasesIosOptions) -> R): R {
    return when (this) {
      is First -> first(value)
      is Second -> second(value)
    }
  }

  companion object {
    @Suppress("unused")
    @JvmStatic
    @NitroGenerated
    fun create(value: NullType): Variant_NullType_NitroAvailablePurchasesIosOptions = First(value)
    @Suppress("unused")
    @JvmStatic
    @NitroGenerated
    fun create(value: NitroAvailablePurchasesIosOptions): Variant_NullType_NitroAvailablePurchasesIosOptions = Second(value)
  }
}
