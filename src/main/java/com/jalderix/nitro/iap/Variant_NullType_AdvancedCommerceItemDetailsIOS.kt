/*
 * Holds exactly one of two values, a NullType or an AdvancedCommerceItemDetailsIOS. Because the
 * class is sealed, each when over it covers both cases without an else. The overloaded create
 * picks the case from the argument's static type, and the flags, the accessors, match, asType and
 * isType read the case back. Both cases are data classes, so two variants are equal when they hold
 * the same case with equal values.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the variant 'NullType | AdvancedCommerceItemDetailsIOS'.
 */
@Suppress("ClassName")
@DoNotStrip
sealed class Variant_NullType_AdvancedCommerceItemDetailsIOS {
  /**
   * First always holds a NullType instance rather than a Kotlin null, so the absent state is a
   * real value.
   */
  @DoNotStrip
  data class First(@DoNotStrip val value: NullType) : Variant_NullType_AdvancedCommerceItemDetailsIOS()
  /**
   * Second always holds present details; its parameter type is non-null, so it can never wrap a
   * Kotlin null.
   */
  @DoNotStrip
  data class Second(@DoNotStrip val value: AdvancedCommerceItemDetailsIOS) : Variant_NullType_AdvancedCommerceItemDetailsIOS()

  /**
   * isFirst and isSecond are always opposite, because every instance is exactly one of the two
   * cases.
   */
  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second

  /**
   * A null result means Second is held, while a non-null NullType means First is held, so callers
   * can tell the two apart.
   */
  fun asFirstOrNull(): NullType? {
    // The elvis return only fires for a Second. First's value is non-null, so a held First never
    // yields null here.
    val value = (this as? First)?.value ?: return null
    return value
  }
  fun asSecondOrNull(): AdvancedCommerceItemDetailsIOS? {
    // Mirrors asFirstOrNull: null is returned only when First is held.
    val value = (this as? Second)?.value ?: return null
    return value
  }

  /**
   * Calls the callback that fits the type of the held value and returns its result.
   */
  fun <R> match(first: (NullType) -> R, second: (AdvancedCommerceItemDetailsIOS) -> R): R {
    // Both callbacks must return the same R, so absent and present details can be folded into one
    // result.
    return when (this) {
      is First -> first(value)
      is Second -> second(value)
    }
  }

  /**
   * Find the first type that matches the given type `T`,
   * and return it, or `null` if the variant does not hold a `T`.
   */
  inline fun <reified T> asType(): T? {
    // Asking for NullType gives a non-null value only when First is held, which differs from the
    // null returned when there is no match.
    return when (this) {
      is First -> value as? T
      is Second -> value as? T
    }
  }

  /**
   * Check if the variant holds a value of the given type `T`.
   */
  inline fun <reified T> isType(): Boolean {
    // The reified T lets is T check the held value's runtime class. For example, isType<Any>() is
    // true in both cases, while isType<NullType>() is true only for First.
    return when (this) {
      is First -> value is T
      is Second -> value is T
    }
  }

  /**
   * Callers pick a case through the argument type, so there is no separate factory name per case.
   */
  companion object {
    /**
     * Create a new instance of the 'Variant_NullType_AdvancedCommerceItemDetailsIOS' variant class, holding a 'NullType'.
     */
    @Suppress("KotlinJniMissingFunction")
    @JvmStatic
    @DoNotStrip
    fun create(value: NullType): Variant_NullType_AdvancedCommerceItemDetailsIOS {
      // Nothing is checked or copied here; the given value is wrapped as it is.
      return Variant_NullType_AdvancedCommerceItemDetailsIOS.First(value)
    }

    /**
     * Create a new instance of the 'Variant_NullType_AdvancedCommerceItemDetailsIOS' variant class, holding a 'AdvancedCommerceItemDetailsIOS'.
     */
    @Suppress("KotlinJniMissingFunction")
    @JvmStatic
    @DoNotStrip
    fun create(value: AdvancedCommerceItemDetailsIOS): Variant_NullType_AdvancedCommerceItemDetailsIOS {
      // Overload resolution picks this version when the argument's static type is
      // AdvancedCommerceItemDetailsIOS.
      return Variant_NullType_AdvancedCommerceItemDetailsIOS.Second(value)
    }
  }
}
