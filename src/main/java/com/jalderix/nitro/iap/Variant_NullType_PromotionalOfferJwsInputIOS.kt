/*
 * Holds either a NullType or a PromotionalOfferJwsInputIOS as First or Second, so callers can tell
 * which case they got. Values come from the companion create overloads, where the compiler picks
 * the overload from the argument's declared type. They are read back by testing the subclass in
 * each accessor. The sealed hierarchy keeps every when over this class exhaustive with just these
 * two branches.
 */
package com.jalderix.nitro.iap

import annotations.NitroGenerated
import com.jalderix.nitro.core.NullType

@Suppress(
  "unused",
  "KotlinJniMissingFunction",
  "PropertyName",
  "RedundantSuppression",
  "RemoveRedundantQualifierName",
  "SimpleRedundantLet",
)
@NitroGenerated
sealed class Variant_NullType_PromotionalOfferJwsInputIOS {
  @NitroGenerated
  data class First(
    @NitroGenerated
    val value: NullType
  ): Variant_NullType_PromotionalOfferJwsInputIOS()
  @NitroGenerated
  data class Second(
    @NitroGenerated
    val value: PromotionalOfferJwsInputIOS
  ): Variant_NullType_PromotionalOfferJwsInputIOS()

  inline val isFirst: Boolean
    get() = this is First
  inline val isSecond: Boolean
    get() = this is Second

  fun asFirstOrNull(): NullType? {
    // A null result here means this is Second, because First always holds a non-null NullType.
    return (this as? First)?.value
  }
  fun asSecondOrNull(): PromotionalOfferJwsInputIOS? {
    return (this as? Second)?.value
  }

  @Suppress("NOTHING_TO_INLINE")
  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> value as T
      is Second -> value as T
    }
  }
  @Suppress("NOTHING_TO_INLINE")
  inline fun <reified T> isType(): Boolean {
    // This tests the held value, not the wrapper, so isType<Any>() gives true in both cases.
    return when (this) {
      is First -> value is T
      is Second -> value is T
    }
  }

  /**
   * Matches this Variant against all of its given types.
   * This can be used to write exhaustive when(...) statements.
   */
  inline fun <reified R> match(
    first: (_: NullType) -> R,
    second: (_: PromotionalOfferJwsInputIOS) -> R
  ): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    /**
     * Create a new instance of Variant_NullType_PromotionalOfferJwsInputIOS with the given type.
     */
    @JvmStatic
    @NitroGenerated
    fun create(value: NullType): Variant_NullType_PromotionalOfferJwsInputIOS {
      return First(value)
    }
    /**
     * Create a new instance of Variant_NullType_PromotionalOfferJwsInputIOS with the given type.
     */
    @JvmStatic
    @NitroGenerated
    fun create(value: PromotionalOfferJwsInputIOS): Variant_NullType_PromotionalOfferJwsInputIOS {
      return Second(value)
    }
  }
}
