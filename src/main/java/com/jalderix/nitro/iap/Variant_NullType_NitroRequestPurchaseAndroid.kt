package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType
import annotations.NitroGenerated

/**
 * The suppressions cover generated members that are used only through JNI or not at all, so
 * removing them raises warnings without changing behaviour.
 */
@Suppress(
  "KotlinJniMissingFunction", "RedundantUnitReturnType", "unused", "RedundantVisibilityModifier", "UnusedImport", "ClassName", "MemberVisibilityCanBePrivate", "ConstPropertyName", "ArrayInDataClass",
)
/**
 * Only First and Second can extend this sealed class, so match and the when branches below need no
 * else branch.
 */
@NitroGenerated
public sealed class Variant_NullType_NitroRequestPurchaseAndroid {
  /**
   * First means the purchase request has no Android part, and it carries a NullType value rather
   * than a Kotlin null.
   */
  @NitroGenerated
  public data class First(
    @NitroGenerated
    val value: NullType
  ): Variant_NullType_NitroRequestPurchaseAndroid()
  /**
   * Second carries the Android request, and asType on it succeeds only when T is a supertype of
   * NitroRequestPurchaseAndroid. Any other T throws ClassCastException.
   */
  @NitroGenerated
  public data class Second(
    @NitroGenerated
    val value: NitroRequestPurchaseAndroid
  ): Variant_NullType_NitroRequestPurchaseAndroid()

  /**
   * Get the contained value as [NullType], or null if it is not [First].
   */
  public fun asFirstOrNull(): NullType? = (this as? First)?.value

  /**
   * Get the contained value as [NitroRequestPurchaseAndroid], or null if it is not [Second].
   */
  public fun asSecondOrNull(): NitroRequestPurchaseAndroid? = (this as? Second)?.value

  /**
   * Get the contained value as [T].
   */
  public inline fun <reified T> asType(): T = when (this) {
    is Variant_NullType_NitroRequestPurchaseAndroid.First -> this.value as T
    is Variant_NullType_NitroRequestPurchaseAndroid.Second -> this.value as T
  }

  /**
   * Determine if the contained value is [NullType].
   */
  public val isFirst: Boolean
    get() = this is Variant_NullType_NitroRequestPurchaseAndroid.First

  /**
   * Determine if the contained value is [NitroRequestPurchaseAndroid].
   */
  public val isSecond: Boolean
    get() = this is Variant_NullType_NitroRequestPurchaseAndroid.Second

  /**
   * Determine if the contained value is of type [T]
   */
  public inline fun <reified T> isType(): Boolean = when (this) {
    is Variant_NullType_NitroRequestPurchaseAndroid.First -> this.value is T
    is Variant_NullType_NitroRequestPurchaseAndroid.Second -> this.value is T
  }

  /**
   * Pattern-match each possible type of this variant [Variant_NullType_NitroRequestPurchaseAndroid]
   * and provide an exhaustive handler for each case.
   */
  public inline fun <R> match(first: (NullType) -> R, second: (NitroRequestPurchaseAndroid) -> R): R
      = when (this) {
    is Variant_NullType_NitroRequestPurchaseAndroid.First -> first(this.value)
    is Variant_NullType_NitroRequestPurchaseAndroid.Second -> second(this.value)
  }

  /**
   * Overload resolution picks First or Second from the argument's declared type. JvmStatic exposes
   * both as static methods for Java and JNI callers.
   */
  public companion object {
    /**
     * Constructs a new [Variant_NullType_NitroRequestPurchaseAndroid] with the value of type
     * [NullType].
     */
    @JvmStatic
    @NitroGenerated
    public fun create(`value`: NullType): Variant_NullType_NitroRequestPurchaseAndroid = First(value)
    /**
     * Constructs a new [Variant_NullType_NitroRequestPurchaseAndroid] with the value of type
     * [NitroRequestPurchaseAndroid].
     */
    @JvmStatic
    @NitroGenerated
    public fun create(`value`: NitroRequestPurchaseAndroid): Variant_NullType_NitroRequestPurchaseAndroid = Second(value)
  }
}
