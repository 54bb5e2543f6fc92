package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType
import annotations.NitroGenerated

/**
 * The suppressed inspections cover members that are reached only through JNI or are never called
 * from Kotlin, so removing this list brings back warnings without changing behaviour.
 */
@Suppress(
  "KotlinJniMissingFunction", "RedundantUnitReturnType", "unused", "RedundantVisibilityModifier", "UnusedImport", "ClassName", "MemberVisibilityCanBePrivate", "ConstPropertyName", "ArrayInDataClass",
)
/**
 * The sealed class limits the value to First or Second, so every when over it is exhaustive
 * without an else branch.
 */
@NitroGenerated
public sealed class Variant_NullType_NitroRenewalInfoIOS {
  /**
   * First holds the NullType branch and marks that no renewal info is present, as opposed to a
   * Kotlin null.
   */
  @NitroGenerated
  public data class First(
    @NitroGenerated
    val value: NullType
  ): Variant_NullType_NitroRenewalInfoIOS()
  /**
   * Second holds the renewal info, and asSecondOrNull returns null for the First branch.
   */
  @NitroGenerated
  public data class Second(
    @NitroGenerated
    val value: NitroRenewalInfoIOS
  ): Variant_NullType_NitroRenewalInfoIOS()

  /**
   * Get the contained value as [NullType], or null if it is not [First].
   */
  public fun asFirstOrNull(): NullType? = (this as? First)?.value

  /**
   * Get the contained value as [NitroRenewalInfoIOS], or null if it is not [Second].
   */
  public fun asSecondOrNull(): NitroRenewalInfoIOS? = (this as? Second)?.value

  /**
   * Get the contained value as [T].
   */
  public inline fun <reified T> asType(): T = when (this) {
    is Variant_NullType_NitroRenewalInfoIOS.First -> this.value as T
    is Variant_NullType_NitroRenewalInfoIOS.Second -> this.value as T
  }

  /**
   * Determine if the contained value is [NullType].
   */
  public val isFirst: Boolean
    get() = this is Variant_NullType_NitroRenewalInfoIOS.First

  /**
   * Determine if the contained value is [NitroRenewalInfoIOS].
   */
  public val isSecond: Boolean
    get() = this is Variant_NullType_NitroRenewalInfoIOS.Second

  /**
   * Determine if the contained value is of type [T]
   */
  public inline fun <reified T> isType(): Boolean = when (this) {
    is Variant_NullType_NitroRenewalInfoIOS.First -> this.value is T
    is Variant_NullType_NitroRenewalInfoIOS.Second -> this.value is T
  }

  /**
   * Pattern-match each possible type of this variant [Variant_NullType_NitroRenewalInfoIOS] and provide
   * an exhaustive handler for each case.
   */
  public inline fun <R> match(first: (NullType) -> R, second: (NitroRenewalInfoIOS) -> R): R = when (this) {
    is Variant_NullType_NitroRenewalInfoIOS.First -> first(this.value)
    is Variant_NullType_NitroRenewalInfoIOS.Second -> second(this.value)
  }

  /**
   * The two create overloads are chosen by the static argument type, and JvmStatic makes them
   * callable from Java or JNI without going through the companion instance.
   */
  public companion object {
    /**
     * Constructs a new [Variant_NullType_NitroRenewalInfoIOS] with the value of type [NullType].
     */
    @JvmStatic
    @NitroGenerated
    public fun create(`value`: NullType): Variant_NullType_NitroRenewalInfoIOS = First(value)
    /**
     * Constructs a new [Variant_NullType_NitroRenewalInfoIOS] with the value of type [NitroRenewalInfoIOS].
     */
    @JvmStatic
    @NitroGenerated
    public fun create(`value`: NitroRenewalInfoIOS): Variant_NullType_NitroRenewalInfoIOS = Second(value)
  }
}
