/*
 * Holds either a NullType or a RenewalInfoIOS as one of two data-class cases. The companion's
 * create overloads pick the case from the argument's static type, and every reader below
 * dispatches on which case is present.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType
import com.facebook.proguard.annotations.DoNotStrip

@Suppress("ClassName", "DeprecatedCallableAddReplaceWith")
@DoNotStrip
sealed class Variant_NullType_RenewalInfoIOS {
    @DoNotStrip
    data class First(@DoNotStrip val value: NullType): Variant_NullType_RenewalInfoIOS()
    @DoNotStrip
    data class Second(@DoNotStrip val value: RenewalInfoIOS): Variant_NullType_RenewalInfoIOS()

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

    /**
     * Returns null when the instance is Second, so a non-null result means the First case.
     */
    fun asFirstOrNull(): NullType? {
      return (this as? First)?.value
    }

    fun asSecondOrNull(): RenewalInfoIOS? {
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
      return when (this) {
        is First -> value as T
        is Second -> value as T
      }
    }

    /**
     * Calls exactly one of the two handlers. Because the when covers both subclasses of the sealed
     * class, no else branch is needed.
     */
    inline fun <R> match(first: (NullType) -> R, second: (RenewalInfoIOS) -> R): R {
      return when (this) {
        is First -> first(value)
        is Second -> second(value)
      }
    }

    companion object {
      @DoNotStrip
      @JvmStatic
      fun create(value: NullType): Variant_NullType_RenewalInfoIOS = First(value)
      @DoNotStrip
      @JvmStatic
      fun create(value: RenewalInfoIOS): Variant_NullType_RenewalInfoIOS = Second(value)
    }
}
