/*
 * Wraps either a NullType or a NitroVerifyPurchaseWithIapkitProps in a two-case sealed class,
 * letting one parameter carry either an absent value or the verification props. Callers build it
 * with create, which picks First or Second from the argument's static type. They then inspect it
 * with isFirst and isSecond, or unwrap it with the as helpers.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType
import annotations.NitroGenerated

@Suppress(
  "KotlinJniMissingFunction",
  "unused",
  "RedundantSuppression",
  "RedundantUnitReturnType",
  "SimpleRedundantLet",
  "LocalVariableName",
  "PropertyName"
)
@NitroGenerated
public sealed class Variant_NullType_NitroVerifyPurchaseWithIapkitProps {
  @NitroGenerated
  public data class First(@NitroGenerated val value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitProps()
  @NitroGenerated
  public data class Second(@NitroGenerated val value: NitroVerifyPurchaseWithIapkitProps): Variant_NullType_NitroVerifyPurchaseWithIapkitProps()

  public fun isFirst(): Boolean = this is First
  public fun isSecond(): Boolean = this is Second

  public fun asFirstOrNull(): NullType? = (this as? First)?.value
  public fun asSecondOrNull(): NitroVerifyPurchaseWithIapkitProps? = (this as? Second)?.value

  public inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  /**
   * The reified cast throws ClassCastException when the held value is not a T, whereas
   * asFirstOrNull and asSecondOrNull return null instead.
   */
  public inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  public inline fun <R> match(first: (NullType) -> R, second: (NitroVerifyPurchaseWithIapkitProps) -> R): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  public companion object {
    /**
     * JvmStatic exposes both create overloads as static methods on the class, so Java code can
     * call them without going through Companion.
     */
    @JvmStatic
    @NitroGenerated
    public fun create(value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitProps = First(value)
    @JvmStatic
    @NitroGenerated
    public fun create(value: NitroVerifyPurchaseWithIapkitProps): Variant_NullType_NitroVerifyPurchaseWithIapkitProps = Second(value)
  }
}
