/*
 * Wraps either a NullType value as First or an array of InAppMessageCategoryAndroid as Second, so
 * that exactly one case is present. Instances come from the create overloads and are read back
 * through the case flags, the OrNull accessors, the reified type checks or match.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Suppress("ClassName")
sealed class Variant_NullType_Array_InAppMessageCategoryAndroid_ {
  @DoNotStrip
  data class First(@field:DoNotStrip val value: NullType): Variant_NullType_Array_InAppMessageCategoryAndroid_()

  @DoNotStrip
  data class Second(@field:DoNotStrip val value: Array<InAppMessageCategoryAndroid>): Variant_NullType_Array_InAppMessageCategoryAndroid_()

  val isFirst: Boolean
    get() = this is First

  val isSecond: Boolean
    get() = this is Second

  fun asFirstOrNull(): NullType? = (this as? First)?.value

  fun asSecondOrNull(): Array<InAppMessageCategoryAndroid>? = (this as? Second)?.value

  /**
   * This tests the wrapped value rather than the case, so isType<NullType>() is true for a First,
   * and because T is reified the test runs against the real runtime type.
   */
  inline fun <reified T> isType(): Boolean {
    return when (this) {
      is First -> this.value is T
      is Second -> this.value is T
    }
  }

  /**
   * If T does not fit the held value, the cast throws ClassCastException instead of returning
   * null.
   */
  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> this.value as T
      is Second -> this.value as T
    }
  }

  inline fun <R> match(first: (NullType) -> R, second: (Array<InAppMessageCategoryAndroid>) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    fun create(value: NullType): Variant_NullType_Array_InAppMessageCategoryAndroid_ = First(value)

    @JvmStatic
    @DoNotStrip
    fun create(value: Array<InAppMessageCategoryAndroid>): Variant_NullType_Array_InAppMessageCategoryAndroid_ = Second(value)
  }
}
