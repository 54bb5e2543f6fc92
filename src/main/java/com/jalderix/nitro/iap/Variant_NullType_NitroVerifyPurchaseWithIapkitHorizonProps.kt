/*
 * Holds either a NullType or a NitroVerifyPurchaseWithIapkitHorizonProps as one value, so a spot
 * that may be null or carry those props can use a single type. The sealed class has exactly two
 * cases, First and Second. They are built through the overloaded create functions and read back
 * through the is, as and match helpers.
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
public sealed class Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps {
  @NitroGenerated
  public data class First(@NitroGenerated val value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps()
  @NitroGenerated
  public data class Second(@NitroGenerated val value: NitroVerifyPurchaseWithIapkitHorizonProps): Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps()

  public fun isFirst(): Boolean = this is First
  public fun isSecond(): Boolean = this is Second

  public fun asFirstOrNull(): NullType? = (this as? First)?.value
  public fun asSecondOrNull(): NitroVerifyPurchaseWithIapkitHorizonProps? = (this as? Second)?.value

  /**
   * Tests the wrapped value, not the case object, so for a First, isType<NullType>() is true while
   * isType<First>() is false.
   */
  public inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  public inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  /**
   * The when needs no else branch because the sealed class has only these two subclasses; a third
   * subclass would stop this from compiling until a branch is added.
   */
  public inline fun <R> match(first: (NullType) -> R, second: (NitroVerifyPurchaseWithIapkitHorizonProps) -> R): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  public companion object {
    @JvmStatic
    @NitroGenerated
    public fun create(value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps = First(value)
    @JvmStatic
    @NitroGenerated
    public fun create(value: NitroVerifyPurchaseWithIapkitHorizonProps): Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps = Second(value)
  }
}
