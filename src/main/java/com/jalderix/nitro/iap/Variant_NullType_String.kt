/*
 * Carries either a NullType or a String as the First or Second case. The create overloads choose
 * the case, and the accessors or match read it back without the caller casting.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType
import com.facebook.proguard.annotations.DoNotStrip

@Suppress("ClassName", "DeprecatedCallableAddReplaceWith")
@DoNotStrip
sealed class Variant_NullType_String {
    @DoNotStrip
    data class First(@DoNotStrip val value: NullType): Variant_NullType_String()
    @DoNotStrip
    data class Second(@DoNotStrip val value: String): Variant_NullType_String()

    @Suppress("ControlFlowWithEmptyBody")
    val isFirst: Boolean
      get() {
        return this is First
      }
    @Suppress("ControlFlowWithEmptyBody")
    val isSecond: Boolean
      get() {
        return this is Second
      }

    fun asFirstOrNull(): NullType? {
      return (this as? First)?.value
    }

    /**
     * Because the String is non-null, a null return here only means the First case, never an
     * absent string.
     */
    fun asSecondOrNull(): String? {
      return (this as? Second)?.value
    }

    inline fun <reified T> isType(): Boolean {
      return when (this) {
        is First -> value is T
        is Second -> value is T
      }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> asType(): T {
      // Example: for create("abc"), asType<String>() yields "abc", while asType<NullType>() throws
      // ClassCastException.
      return when (this) {
        is First -> value as T
        is Second -> value as T
      }
    }

    inline fun <R> match(first: (NullType) -> R, second: (String) -> R): R {
      return when (this) {
        is First -> first(value)
        is Second -> second(value)
      }
    }

    companion object {
      @DoNotStrip
      @JvmStatic
      fun create(value: NullType): Variant_NullType_String = First(value)
      @DoNotStrip
      @JvmStatic
      fun create(value: String): Variant_NullType_String = Second(value)
    }
}
