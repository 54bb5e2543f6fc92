package com.jalderix.nitro.iap

import annotations.NitroGenerated
import com.jalderix.nitro.core.NullType

/**
 * Represents the TypeScript variant "null | NitroVerifyPurchaseWithIapkitAmazonProps".
 */
@Suppress("ClassName")
@NitroGenerated
public sealed class Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps {
  /**
   * First holds the NullType marker that stands for a JavaScript null, so a caller can tell an
   * explicit null apart from a Kotlin null reference.
   */
  @NitroGenerated
  public data class First(@NitroGenerated val value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps()
  @NitroGenerated
  public data class Second(@NitroGenerated val value: NitroVerifyPurchaseWithIapkitAmazonProps): Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps()

  /**
   * Find the given type '<T>' in this Variant.
   * If the type is found, it will be returned, if it's not found, it will throw an error.
   */
  inline fun <reified T> asType(): T {
    /**
     * The safe cast turns a type mismatch into null, and the elvis then throws, so a wrong T fails
     * here with the variant's name rather than later with a ClassCastException.
     */
    return when (this) {
      is First -> this.value
      is Second -> this.value
    } as? T ?: throw IllegalStateException("Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps does not contain a ${T::class.java.name}!")
  }

  /**
   * Returns the value as [NullType] if that is its type, otherwise it returns null.
   */
  fun asFirstOrNull(): NullType? {
    return (this as? First)?.value
  }

  /**
   * Returns the value as [NitroVerifyPurchaseWithIapkitAmazonProps] if that is its type, otherwise it returns null.
   */
  fun asSecondOrNull(): NitroVerifyPurchaseWithIapkitAmazonProps? {
    return (this as? Second)?.value
  }

  /**
   * Check if the given type '<T>' is contained in this Variant.
   */
  inline fun <reified T> isType(): Boolean {
    // Only the stored value is tested against T, so asking for a supertype such as Any returns
    // true for either case.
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
   * Returns true if the value is of type [NitroVerifyPurchaseWithIapkitAmazonProps], false otherwise.
   */
  fun isSecond(): Boolean {
    return this is Second
  }

  /**
   * Exhaustively match on the `Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps`'s type.
   */
  fun <R> match(
    first: (NullType) -> R,
    second: (NitroVerifyPurchaseWithIapkitAmazonProps) -> R
  ): R {
    // The when has no else branch because the class is sealed; adding a third case makes this fail
    // to compile until it is handled.
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  /**
   * The two create overloads are told apart only by parameter type, and JvmStatic lets Java or
   * native callers reach them without the Companion instance.
   */
  public companion object {
    /**
     * Creates a new instance of [Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps] containing a [null] (at runtime).
     */
    @JvmStatic
    @NitroGenerated
    public fun create(value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps = Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps.First(value)
    @JvmStatic
    @NitroGenerated
    public fun create(value: NitroVerifyPurchaseWithIapkitAmazonProps): Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps = Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps.Second(value)
  }
}
