/*
 * Holds exactly one of two alternatives, a NullType value as First or an array of
 * DeveloperProvidedBillingProductAndroid as Second, in a closed sealed hierarchy. Callers build it
 * with the overloaded create factories, then branch with isFirst or isSecond, the nullable OrNull
 * accessors, the reified isType and asType checks, or match, which needs a handler for both cases.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Suppress("ClassName")
sealed class Variant_NullType_Array_DeveloperProvidedBillingProductAndroid_ {
  @DoNotStrip
  data class First(@field:DoNotStrip val value: NullType): Variant_NullType_Array_DeveloperProvidedBillingProductAndroid_()

  @DoNotStrip
  data class Second(@field:DoNotStrip val value: Array<DeveloperProvidedBillingProductAndroid>): Variant_NullType_Array_DeveloperProvidedBillingProductAndroid_()

  val isFirst: Boolean
    get() = this is First

  val isSecond: Boolean
    get() = this is Second

  fun asFirstOrNull(): NullType? = (this as? First)?.value

  fun asSecondOrNull(): Array<DeveloperProvidedBillingProductAndroid>? = (this as? Second)?.value

  inline fun <reified T> isType(): Boolean {
    return when (this) {
      is First -> this.value is T
      is Second -> this.value is T
    }
  }

  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> this.value as T
      is Second -> this.value as T
    }
  }

  inline fun <R> match(first: (NullType) -> R, second: (Array<DeveloperProvidedBillingProductAndroid>) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    fun create(value: NullType): Variant_NullType_Array_DeveloperProvidedBillingProductAndroid_ = First(value)

    @JvmStatic
    @DoNotStrip
    fun create(value: Array<DeveloperProvidedBillingProductAndroid>): Variant_NullType_Array_DeveloperProvidedBillingProductAndroid_ = Second(value)
  }
}
