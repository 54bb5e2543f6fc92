package com.jalderix.nitro.iap

import annotations.NitroGenerated
import com.jalderix.nitro.core.NullType

/**
 * Represents the JS union type: `null | NitroPurchase`.
 */
@NitroGenerated
sealed class Variant_NullType_NitroPurchase {
  @NitroGenerated
  data class First(@NitroGenerated val value: NullType): Variant_NullType_NitroPurchase()
  @NitroGenerated
  data class Second(@NitroGenerated val value: NitroPurchase): Variant_NullType_NitroPurchase()

  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second

  fun asFirstOrNull(): NullType? = (this as? First)?.value
  /**
   * Returns null both for a First and never otherwise, since Second always holds a non-null
   * NitroPurchase.
   */
  fun asSecondOrNull(): NitroPurchase? = (this as? Second)?.value

  /**
   * Runs the given [first] or [second] callback depending on which case
   * this Variant currently holds.
   * Every possible type of this Variant needs to be covered by a callback.
   */
  inline fun <K> match(first: (value: NullType) -> K, second: (value: NitroPurchase) -> K): K {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  inline fun <reified T> isType(): Boolean {
    return when (this) {
      is First -> this.value is T
      is Second -> this.value is T
    }
  }

  /**
   * asType<T>() casts without checking, so a wrong T throws ClassCastException; guard it with
   * isType<T>().
   */
  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> this.value as T
      is Second -> this.value as T
    }
  }

  companion object {
    @JvmStatic
    @NitroGenerated
    fun create(value: NullType): Variant_NullType_NitroPurchase = First(value)
    @JvmStatic
    @NitroGenerated
    fun create(value: NitroPurchase): Variant_NullType_NitroPurchase = Second(value)
  }
}
