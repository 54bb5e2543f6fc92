/*
 * Holds exactly one of two payloads, a NullType or an array of AdvancedCommerceRefundIOS, as one
 * of two sealed subclasses. Values are built with the create overloads and read back through the
 * is/as checks or match. Each of these branches on the subclass with an exhaustive when, so a new
 * subclass would have to be added to every one of them.
 */
package com.jalderix.nitro.iap

import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.NullType

/**
 * Either NullType or an array of refunds.
 */
@DoNotStrip
@Suppress("ClassName")
sealed class Variant_NullType_Array_AdvancedCommerceRefundIOS_ {
  @DoNotStrip
  data class First (@field:DoNotStrip val value: NullType): Variant_NullType_Array_AdvancedCommerceRefundIOS_()
  @DoNotStrip
  data class Second (@field:DoNotStrip val value: Array<AdvancedCommerceRefundIOS>): Variant_NullType_Array_AdvancedCommerceRefundIOS_()

  /**
   * Tests the held payload, not the subclass: isType<Any>() is true in both cases.
   */
  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  /**
   * asType returns null both for a wrong type and for no match, so null does not tell which case
   * is held.
   */
  inline fun <reified T> asType(): T? = when (this) {
    is First -> value as? T
    is Second -> value as? T
  }

  fun isFirst(): Boolean = this is First
  fun isSecond(): Boolean = this is Second

  /**
   * Null here only means the variant is Second.
   */
  fun asFirstOrNull(): NullType? = (this as? First)?.value
  fun asSecondOrNull(): Array<AdvancedCommerceRefundIOS>? = (this as? Second)?.value

  /**
   * Runs exactly one of the two lambdas, the one for the subclass held, and returns its result.
   */
  inline fun <R> match(first: (NullType) -> R, second: (Array<AdvancedCommerceRefundIOS>) -> R): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    fun create(value: NullType): Variant_NullType_Array_AdvancedCommerceRefundIOS_ = First(value)
    @JvmStatic
    @DoNotStrip
    fun create(value: Array<AdvancedCommerceRefundIOS>): Variant_NullType_Array_AdvancedCommerceRefundIOS_ = Second(value)
  }
}
