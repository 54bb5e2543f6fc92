package com.jalderix.nitro.iap

import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the variant 'NitroPurchaseVerificationResultIOS | NitroPurchaseVerificationResultAndroid | NitroPurchaseVerificationResultHorizon'.
 */
@Suppress("ClassName")
@DoNotStrip
sealed class Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon {
  /**
   * Exactly one of First, Second or Third is ever held, and data class equality compares the held
   * value, so two variants holding equal values are equal.
   */
  @DoNotStrip
  data class First(@DoNotStrip val value: NitroPurchaseVerificationResultIOS) : Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon()
  @DoNotStrip
  data class Second(@DoNotStrip val value: NitroPurchaseVerificationResultAndroid) : Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon()
  @DoNotStrip
  data class Third(@DoNotStrip val value: NitroPurchaseVerificationResultHorizon) : Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon()

  /**
   * These checks test only which case is held, not whether the held value is usable.
   */
  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second
  val isThird: Boolean
    get() = this is Third

  /**
   * Returns null whenever another case is held; a First never yields null here because its value
   * is non-null.
   */
  fun asFirstOrNull(): NitroPurchaseVerificationResultIOS? {
    val value = (this as? First)?.value ?: return null
    return value
  }
  fun asSecondOrNull(): NitroPurchaseVerificationResultAndroid? {
    val value = (this as? Second)?.value ?: return null
    return value
  }
  fun asThirdOrNull(): NitroPurchaseVerificationResultHorizon? {
    val value = (this as? Third)?.value ?: return null
    return value
  }

  /**
   * Calls the callback that fits the type of the held value and returns its result.
   */
  fun <R> match(first: (NitroPurchaseVerificationResultIOS) -> R, second: (NitroPurchaseVerificationResultAndroid) -> R, third: (NitroPurchaseVerificationResultHorizon) -> R): R {
    // The sealed hierarchy makes this when exhaustive without an else, so adding a case fails to
    // compile until a callback is added.
    return when (this) {
      is First -> first(value)
      is Second -> second(value)
      is Third -> third(value)
    }
  }

  /**
   * Find the first type that matches the given type `T`,
   * and return it, or `null` if the variant does not hold a `T`.
   */
  inline fun <reified T> asType(): T? {
    // Only one branch can apply, so "first match" means the held value is returned when it is a T.
    // With T = Any it always succeeds.
    return when (this) {
      is First -> value as? T
      is Second -> value as? T
      is Third -> value as? T
    }
  }

  /**
   * Check if the variant holds a value of the given type `T`.
   */
  inline fun <reified T> isType(): Boolean {
    // A supertype such as Any makes this true for every case, so it cannot tell the cases apart.
    return when (this) {
      is First -> value is T
      is Second -> value is T
      is Third -> value is T
    }
  }

  companion object {
    /**
     * Create a new instance of the 'Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon' variant class, holding a 'NitroPurchaseVerificationResultIOS'.
     */
    @Suppress("KotlinJniMissingFunction")
    @JvmStatic
    @DoNotStrip
    fun create(value: NitroPurchaseVerificationResultIOS): Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon {
      return Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon.First(value)
    }

    /**
     * Create a new instance of the 'Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon' variant class, holding a 'NitroPurchaseVerificationResultAndroid'.
     */
    @Suppress("KotlinJniMissingFunction")
    @JvmStatic
    @DoNotStrip
    fun create(value: NitroPurchaseVerificationResultAndroid): Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon {
      return Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon.Second(value)
    }

    /**
     * Create a new instance of the 'Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon' variant class, holding a 'NitroPurchaseVerificationResultHorizon'.
     */
    @Suppress("KotlinJniMissingFunction")
    @JvmStatic
    @DoNotStrip
    fun create(value: NitroPurchaseVerificationResultHorizon): Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon {
      return Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon.Third(value)
    }
  }
}
