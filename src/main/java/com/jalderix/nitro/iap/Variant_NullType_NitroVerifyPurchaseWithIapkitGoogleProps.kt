package com.jalderix.nitro.iap

import annotations.NitroGenerated
import com.jalderix.nitro.core.NullType

/**
 * Represents the TypeScript variant "null | NitroVerifyPurchaseWithIapkitGoogleProps".
 */
@Suppress("ClassName")
@NitroGenerated
public sealed class Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps {
  /**
   * First carries the NullType marker that represents a JavaScript null, so null is a real case
   * here and not an absent reference.
   */
  @NitroGenerated
  public data class First(@NitroGenerated val value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps()
  @NitroGenerated
  public data class Second(@NitroGenerated val value: NitroVerifyPurchaseWithIapkitGoogleProps): Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps()

  /**
   * Find the given type '<T>' in this Variant.
   * If the type is found, it will be returned, if it's not found, it will throw an error.
   */
  inline fun <reified T> asType(): T {
    /**
     * If the held value is not a T, the safe cast gives null and the elvis throws
     * IllegalStateException, so this never returns null.
     */
    return when (this) {
      is First -> this.value
      is Second -> this.value
    } as? T ?: throw IllegalStateException("Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps does not contain a ${T::class.java.name}!")
  }

  /**
   * Returns the value as [NullType] if that is its type, otherwise it returns null.
   */
  fun asFirstOrNull(): NullType? {
    return (this as? First)?.value
  }

  /**
   * Returns the value as [NitroVerifyPurchaseWithIapkitGoogleProps] if that is its type, otherwise it returns null.
   */
  fun asSecondOrNull(): NitroVerifyPurchaseWithIapkitGoogleProps? {
    return (this as? Second)?.value
  }

  /**
   * Check if the given type '<T>' is contained in this Variant.
   */
  inline fun <reified T> isType(): Boolean {
    // Tests the wrapped value, so a broad T such as Any matches both cases, while the specific
    // types match only their own case.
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
   * Returns true if the value is of type [NitroVerifyPurchaseWithIapkitGoogleProps], false otherwise.
   */
  fun isSecond(): Boolean {
    return this is Second
  }

  /**
   * Exhaustively match on the `Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps`'s type.
   */
  fun <R> match(
    first: (NullType) -> R,
    second: (NitroVerifyPurchaseWithIapkitGoogleProps) -> R
  ): R {
    // No else branch is needed since the class is sealed; any added case must be handled here
    // before the code compiles.
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  /**
   * Each create overload picks its case from the parameter type, and JvmStatic makes them callable
   * as static methods from Java.
   */
  public companion object {
    /**
     * Creates a new instance of [Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps] containing a [null] (at runtime).
     */
    @JvmStatic
    @NitroGenerated
    public fun create(value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps = Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps.First(value)
    @JvmStatic
    @NitroGenerated
    public fun create(value: NitroVerifyPurchaseWithIapkitGoogleProps): Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps = Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps.Second(value)
  }
}
