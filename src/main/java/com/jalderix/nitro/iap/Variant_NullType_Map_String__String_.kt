/*
 * Holds exactly one of two values, either a NullType marker or a map from String to String, as a
 * sealed two-case union. The overloaded create factories choose the case from the argument's
 * static type. Callers then read the value back through the flag properties, through the nullable
 * accessors, or through match, which handles both cases.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType
import annotations.NitroGenerated

@Suppress("ClassName")
@NitroGenerated
sealed class Variant_NullType_Map_String__String_ {
  @NitroGenerated
  data class First(@NitroGenerated val value: NullType): Variant_NullType_Map_String__String_()

  @NitroGenerated
  data class Second(@NitroGenerated val value: Map<String, String>): Variant_NullType_Map_String__String_()

  @Suppress("unused")
  inline fun <reified T: Any> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  @Suppress("unused")
  inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  @Suppress("unused")
  val isFirst: Boolean
    get() = this is First
  @Suppress("unused")
  val isSecond: Boolean
    get() = this is Second

  @Suppress("unused")
  fun asFirstOrNull(): NullType? = (this as? First)?.value
  @Suppress("unused")
  fun asSecondOrNull(): Map<String, String>? = (this as? Second)?.value

  @Suppress("unused")
  inline fun <reified R> match(first: (NullType) -> R, second: (Map<String, String>) -> R): R {
    return when (this) {
      is First -> first(value)
      is Second -> second(value)
    }
  }

  companion object {
    @Suppress("unused")
    @JvmStatic
    @NitroGenerated
    fun create(value: NullType): Variant_NullType_Map_String__String_ = First(value)
    @Suppress("unused")
    @JvmStatic
    @NitroGenerated
    fun create(value: Map<String, String>): Variant_NullType_Map_String__String_ = Second(value)
  }
}
