/*
 * Represents a result that is either a NullType or a NitroVerifyPurchaseWithIapkitResult. Its two
 * cases are data classes, so equality and hashing follow the wrapped value. It is most directly
 * consumed with match, which hands the unwrapped value to the lambda for whichever case is
 * present.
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
public sealed class Variant_NullType_NitroVerifyPurchaseWithIapkitResult {
  @NitroGenerated
  public data class First(@NitroGenerated val value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitResult()
  @NitroGenerated
  public data class Second(@NitroGenerated val value: NitroVerifyPurchaseWithIapkitResult): Variant_NullType_NitroVerifyPurchaseWithIapkitResult()

  public fun isFirst(): Boolean = this is First
  public fun isSecond(): Boolean = this is Second

  /**
   * For a Second, as? yields null and the safe call then skips reading value, so this returns null
   * rather than throwing.
   */
  public fun asFirstOrNull(): NullType? = (this as? First)?.value
  public fun asSecondOrNull(): NitroVerifyPurchaseWithIapkitResult? = (this as? Second)?.value

  public inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  public inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  /**
   * Both lambdas must be supplied and exactly one runs, with its result returned; since match is
   * inline, a lambda may return from the enclosing function.
   */
  public inline fun <R> match(first: (NullType) -> R, second: (NitroVerifyPurchaseWithIapkitResult) -> R): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  public companion object {
    @JvmStatic
    @NitroGenerated
    public fun create(value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitResult = First(value)
    @JvmStatic
    @NitroGenerated
    public fun create(value: NitroVerifyPurchaseWithIapkitResult): Variant_NullType_NitroVerifyPurchaseWithIapkitResult = Second(value)
  }
}
