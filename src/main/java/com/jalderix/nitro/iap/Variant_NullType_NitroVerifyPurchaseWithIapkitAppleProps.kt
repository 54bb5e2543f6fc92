package com.jalderix.nitro.iap

import annotations.NitroGenerated
import com.jalderix.nitro.core.NullType

/**
 * Represents the TypeScript variant "null | NitroVerifyPurchaseWithIapkitAppleProps".
 */
@Suppress("ClassName")
@NitroGenerated
public sealed class Variant_NullType_NitroVerifyPurchaseWithIapkitAppleProps {
  /**
   * First holds the NullType marker for a JavaScript null, keeping an explicit null distinct from
   * a missing Kotlin reference.
   */
  @NitroGenerated
  public data class First(@NitroGenerated val value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitAppleProps()
  @NitroGenerated
  public data class Second(@NitroGenerated val value: NitroVerifyPurchaseWithIapkitAppleProps): Variant_NullType_NitroVerifyPurchaseWithIapkitAppleProps()

  /**
   * Find the given type '<T>' in this Variant.
   * If the type is found, it will be returned, if it's not found, it will throw an error.
   */
  inline fun <reified T> asType(): T {
    /**
     * A mismatched T makes the safe cast yield null, and the elvis turns that into an
     * IllegalStateException naming the variant and the requested class.
     */
    return when (this) {
      is First -> this.value
      is Second -> this.value
    } as? T ?: throw IllegalStateException("Variant_NullType_NitroVerifyPurchaseWithIapkitAppleProps does not contain a ${T::class.java.name}!")
  }

  /**
   * Returns the value as [NullType] if that is its type, otherwise it returns null.
   */
  fun asFirstOrNull(): NullType? {
    return (this as? First)?.value
  }

  /**
   * Returns the value as [NitroVerifyPurchaseWithIapkitAppleProps] if that is its type, otherwise it returns null.
   */
  fun asSecondOrNull(): NitroVerifyPurchaseWithIapkitAppleProps? {
    return (this as? Second)?.value
  }

  /**
   * Check if the given type '<T>' is contained in this Variant.
   */
  inline fun <reified T> isType(): Boolean {
    // The check runs on the wrapped value, not on the case class, so isType<Any>() is true
    // whichever case is held.
    return when (this) {
      is First -> this.value is T
      is Second -> this.value is T
    }
  }

  /**
   * Returns true if the value is of type [NullType], false otherwise.
   */
  fun isFirst(): Boolean {
    return this is First
  }

  /**
   * Returns true if the value is of type [NitroVerifyPurchaseWithIapkitAppleProps], false otherwise.
   */
  fun isSecond(): Boolean {
    return this is Second
  }

  /**
   * Exhaustively match on the `Variant_NullType_NitroVerifyPurchaseWithIapkitAppleProps`'s type.
   */
  fun <R> match(
    first: (NullType) -> R,
    second: (NitroVerifyPurchaseWithIapkitAppleProps) -> R
  ): R {
    // Exhaustive over the sealed cases with no else, so a new case breaks compilation here instead
    // of falling through silently.
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  /**
   * Overloads are resolved by argument type, NullType to First and the props to Second; JvmStatic
   * exposes them as plain static methods to Java callers.
   */
  public companion object {
    /**
     * Creates a new instance of [Variant_NullType_NitroVerifyPurchaseWithIapkitAppleProps] containing a [null] (at runtime).
     */
    @JvmStatic
    @NitroGenerated
    public fun create(value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitAppleProps = Variant_NullType_NitroVerifyPurchaseWithIapkitAppleProps.First(value)
    @JvmStatic
    @NitroGenerated
    public fun create(value: NitroVerifyPurchaseWithIapkitAppleProps): Variant_NullType_NitroVerifyPurchaseWithIapkitAppleProps = Variant_NullType_NitroVerifyPurchaseWithIapkitAppleProps.Second(value)
  }
}
