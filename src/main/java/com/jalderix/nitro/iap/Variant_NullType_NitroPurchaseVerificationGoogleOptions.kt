/*
 * Holds exactly one of two alternatives: a NullType in First or a
 * NitroPurchaseVerificationGoogleOptions in Second. Values are built with the create overloads,
 * then checked with isFirst, isSecond or isType and read with the as-accessors or match.
 */
package com.jalderix.nitro.iap

import annotations.NitroGenerated
import com.jalderix.nitro.core.NullType

/**
 * A variant holding either a NullType or a NitroPurchaseVerificationGoogleOptions.
 */
@Suppress("ClassName")
@NitroGenerated
sealed class Variant_NullType_NitroPurchaseVerificationGoogleOptions {
  @NitroGenerated
  data class First(@NitroGenerated val value: NullType): Variant_NullType_NitroPurchaseVerificationGoogleOptions()

  @NitroGenerated
  data class Second(@NitroGenerated val value: NitroPurchaseVerificationGoogleOptions): Variant_NullType_NitroPurchaseVerificationGoogleOptions()

  val isFirst: Boolean get() = this is First
  val isSecond: Boolean get() = this is Second

  /**
   * Each accessor returns null when the other case is held.
   */
  fun asFirstOrNull(): NullType? = (this as? First)?.value
  fun asSecondOrNull(): NitroPurchaseVerificationGoogleOptions? = (this as? Second)?.value

  @Suppress("UNCHECKED_CAST")
inline fun <reified T> asType(): T {
  return when (this) {
      is First -> value as T
      is Second -> value as T
    }
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> isType(): Boolean {
  return when (this) {
      is First -> value is T
      is Second -> value is T
    }
}

/**
 * Only the lambda for the held case runs, and its result is returned. The when needs no else
 * because the sealed class has just these two subclasses.
 */
fun <T> match(first: (first: NullType) -> T, second: (second: NitroPurchaseVerificationGoogleOptions) -> T): T {
  return when (this) {
      is First -> first(value)
      is Second -> second(value)
    }
}

  companion object {
    /**
     * Java callers see this as a static method on the class.
     */
    @JvmStatic
    @NitroGenerated
    fun create(value: NullType): Variant_NullType_NitroPurchaseVerificationGoogleOptions = First(value)
  
    @JvmStatic
    @NitroGenerated
    fun create(value: NitroPurchaseVerificationGoogleOptions): Variant_NullType_NitroPurchaseVerificationGoogleOptions = Second(value)
  
  }
}
