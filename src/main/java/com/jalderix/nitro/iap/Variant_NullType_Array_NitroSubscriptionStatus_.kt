/*
 * Carries either a NullType value as First or an array of NitroSubscriptionStatus as Second, with
 * exactly one case present. It is built by the create overloads and unpacked by the case flags,
 * the OrNull accessors, the type checks or match.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Suppress("ClassName")
sealed class Variant_NullType_Array_NitroSubscriptionStatus_ {
  @DoNotStrip
  data class First(@field:DoNotStrip val value: NullType): Variant_NullType_Array_NitroSubscriptionStatus_()

  @DoNotStrip
  data class Second(@field:DoNotStrip val value: Array<NitroSubscriptionStatus>): Variant_NullType_Array_NitroSubscriptionStatus_()

  val isFirst: Boolean
    get() = this is First

  val isSecond: Boolean
    get() = this is Second

  fun asFirstOrNull(): NullType? = (this as? First)?.value

  fun asSecondOrNull(): Array<NitroSubscriptionStatus>? = (this as? Second)?.value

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

  /**
   * The when has no else branch because the sealed class has only these two cases, so exactly one
   * lambda runs and its result is returned as R.
   */
  inline fun <R> match(first: (NullType) -> R, second: (Array<NitroSubscriptionStatus>) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    fun create(value: NullType): Variant_NullType_Array_NitroSubscriptionStatus_ = First(value)

    @JvmStatic
    @DoNotStrip
    fun create(value: Array<NitroSubscriptionStatus>): Variant_NullType_Array_NitroSubscriptionStatus_ = Second(value)
  }
}
