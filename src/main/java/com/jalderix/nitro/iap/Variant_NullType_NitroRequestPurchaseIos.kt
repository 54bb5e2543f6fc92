package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType
import annotations.NitroGenerated

/**
 * These inspections are silenced for generated members that are reached through JNI or left
 * unused, and removing them affects only warnings.
 */
@Suppress(
  "KotlinJniMissingFunction", "RedundantUnitReturnType", "unused", "RedundantVisibilityModifier", "UnusedImport", "ClassName", "MemberVisibilityCanBePrivate", "ConstPropertyName", "ArrayInDataClass",
)
/**
 * Because the class is sealed, First and Second are the only cases, which keeps the when
 * expressions in asType, isType and match exhaustive.
 */
@NitroGenerated
public sealed class Variant_NullType_NitroRequestPurchaseIos {
  /**
   * First wraps NullType to show that no iOS request is present, so callers can tell it apart from
   * a missing variant.
   */
  @NitroGenerated
  public data class First(
    @NitroGenerated
    val value: NullType
  ): Variant_NullType_NitroRequestPurchaseIos()
  /**
   * Second wraps the iOS request. isType is true for any T that the request value is an instance
   * of, not only for its exact class.
   */
  @NitroGenerated
  public data class Second(
    @NitroGenerated
    val value: NitroRequestPurchaseIos
  ): Variant_NullType_NitroRequestPurchaseIos()

  /**
   * Get the contained value as [NullType], or null if it is not [First].
   */
  public fun asFirstOrNull(): NullType? = (this as? First)?.value

  /**
   * Get the contained value as [NitroRequestPurchaseIos], or null if it is not [Second].
   */
  public fun asSecondOrNull(): NitroRequestPurchaseIos? = (this as? Second)?.value

  /**
   * Get the contained value as [T].
   */
  public inline fun <reified T> asType(): T = when (this) {
    is Variant_NullType_NitroRequestPurchaseIos.First -> this.value as T
    is Variant_NullType_NitroRequestPurchaseIos.Second -> this.value as T
  }

  /**
   * Determine if the contained value is [NullType].
   */
  public val isFirst: Boolean
    get() = this is Variant_NullType_NitroRequestPurchaseIos.First

  /**
   * Determine if the contained value is [NitroRequestPurchaseIos].
   */
  public val isSecond: Boolean
    get() = this is Variant_NullType_NitroRequestPurchaseIos.Second

  /**
   * Determine if the contained value is of type [T]
   */
  public inline fun <reified T> isType(): Boolean = when (this) {
    is Variant_NullType_NitroRequestPurchaseIos.First -> this.value is T
    is Variant_NullType_NitroRequestPurchaseIos.Second -> this.value is T
  }

  /**
   * Pattern-match each possible type of this variant [Variant_NullType_NitroRequestPurchaseIos] and
   * provide an exhaustive handler for each case.
   */
  public inline fun <R> match(first: (NullType) -> R, second: (NitroRequestPurchaseIos) -> R): R =
      when (this) {
    is Variant_NullType_NitroRequestPurchaseIos.First -> first(this.value)
    is Variant_NullType_NitroRequestPurchaseIos.Second -> second(this.value)
  }

  /**
   * The create overload is chosen by the static type of the argument. A NullType argument gives
   * First and a request gives Second. JvmStatic makes these callable as plain static methods.
   */
  public companion object {
    /**
     * Constructs a new [Variant_NullType_NitroRequestPurchaseIos] with the value of type [NullType].
     */
    @JvmStatic
    @NitroGenerated
    public fun create(`value`: NullType): Variant_NullType_NitroRequestPurchaseIos = First(value)
    /**
     * Constructs a new [Variant_NullType_NitroRequestPurchaseIos] with the value of type
     * [NitroRequestPurchaseIos].
     */
    @JvmStatic
    @NitroGenerated
    public fun create(`value`: NitroRequestPurchaseIos): Variant_NullType_NitroRequestPurchaseIos =
        Second(value)
  }
}
