package com.jalderix.nitro.iap

import annotations.NitroGenerated
import com.jalderix.nitro.core.NullType

/**
 * Represents the JS union type: `null | NitroInAppMessageParamsAndroid`.
 */
@NitroGenerated
sealed class Variant_NullType_NitroInAppMessageParamsAndroid {
  /**
   * The null case is carried as a NullType value rather than a Kotlin null, so First(value) is
   * never null itself.
   */
  @NitroGenerated
  data class First(@NitroGenerated val value: NullType): Variant_NullType_NitroInAppMessageParamsAndroid()
  @NitroGenerated
  data class Second(@NitroGenerated val value: NitroInAppMessageParamsAndroid): Variant_NullType_NitroInAppMessageParamsAndroid()

  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second

  /**
   * asFirstOrNull returns null for a Second, so a null result cannot tell the cases apart; use
   * isFirst instead.
   */
  fun asFirstOrNull(): NullType? = (this as? First)?.value
  fun asSecondOrNull(): NitroInAppMessageParamsAndroid? = (this as? Second)?.value

  /**
   * Runs the given [first] or [second] callback depending on which case
   * this Variant currently holds.
   * Every possible type of this Variant needs to be covered by a callback.
   */
  inline fun <K> match(first: (value: NullType) -> K, second: (value: NitroInAppMessageParamsAndroid) -> K): K {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  /**
   * Because T is reified, isType<NullType>() on a First is true and any unrelated T gives false
   * for either case.
   */
  inline fun <reified T> isType(): Boolean {
    return when (this) {
      is First -> this.value is T
      is Second -> this.value is T
    }
  }

  /**
   * asType throws ClassCastException when T does not match the held value's type; check
   * isType<T>() first.
   */
  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> this.value as T
      is Second -> this.value as T
    }
  }

  /**
   * JvmStatic lets Java and native callers use create without a Companion instance; overload
   * resolution picks the case by argument type.
   */
  companion object {
    @JvmStatic
    @NitroGenerated
    fun create(value: NullType): Variant_NullType_NitroInAppMessageParamsAndroid = First(value)
    @JvmStatic
    @NitroGenerated
    fun create(value: NitroInAppMessageParamsAndroid): Variant_NullType_NitroInAppMessageParamsAndroid = Second(value)
  }
}
