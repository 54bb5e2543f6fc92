/*
 * Wraps either a NullType marker or a Boolean; the create overload taking Boolean always yields
 * Second, so false is still a Second and stays distinct from the null case.
 */
package com.jalderix.nitro.iap

import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.NullType

@DoNotStrip
@Suppress("ClassName")
sealed class Variant_NullType_Boolean {
  @DoNotStrip
  data class First (@field:DoNotStrip val value: NullType): Variant_NullType_Boolean()
  @DoNotStrip
  data class Second (@field:DoNotStrip val value: Boolean): Variant_NullType_Boolean()

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  /**
   * Casts with as?, so a type that does not match the wrapped value yields null instead of
   * throwing; for Second holding false, asType<Boolean>() returns false, not null.
   */
  inline fun <reified T> asType(): T? = when (this) {
    is First -> value as? T
    is Second -> value as? T
  }

  fun isFirst(): Boolean = this is First
  fun isSecond(): Boolean = this is Second

  fun asFirstOrNull(): NullType? = (this as? First)?.value
  fun asSecondOrNull(): Boolean? = (this as? Second)?.value

  inline fun <R> match(first: (NullType) -> R, second: (Boolean) -> R): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    fun create(value: NullType): Variant_NullType_Boolean = First(value)
    @JvmStatic
    @DoNotStrip
    fun create(value: Boolean): Variant_NullType_Boolean = Second(value)
  }
}
