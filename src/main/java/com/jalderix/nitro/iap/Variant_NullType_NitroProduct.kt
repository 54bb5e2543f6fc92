package com.jalderix.nitro.iap

import annotations.NitroGenerated
import com.jalderix.nitro.core.NullType

/**
 * Represents the JS union type: `null | NitroProduct`.
 */
@NitroGenerated
sealed class Variant_NullType_NitroProduct {
  @NitroGenerated
  data class First(@NitroGenerated val value: NullType): Variant_NullType_NitroProduct()
  @NitroGenerated
  data class Second(@NitroGenerated val value: NitroProduct): Variant_NullType_NitroProduct()

  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second

  fun asFirstOrNull(): NullType? = (this as? First)?.value
  fun asSecondOrNull(): NitroProduct? = (this as? Second)?.value

  /**
   * Runs the given [first] or [second] callback depending on which case
   * this Variant currently holds.
   * Every possible type of this Variant needs to be covered by a callback.
   */
  inline fun <K> match(first: (value: NullType) -> K, second: (value: NitroProduct) -> K): K {
    // The when is exhaustive over the sealed class, so adding a third case makes match fail to
    // compile until it gets a callback.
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
   * A mismatched T throws rather than returning null, unlike asFirstOrNull and asSecondOrNull.
   */
  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> this.value as T
      is Second -> this.value as T
    }
  }

  /**
   * Each create overload maps one argument type to exactly one case, so First always holds
   * NullType and Second always holds NitroProduct.
   */
  companion object {
    @JvmStatic
    @NitroGenerated
    fun create(value: NullType): Variant_NullType_NitroProduct = First(value)
    @JvmStatic
    @NitroGenerated
    fun create(value: NitroProduct): Variant_NullType_NitroProduct = Second(value)
  }
}
