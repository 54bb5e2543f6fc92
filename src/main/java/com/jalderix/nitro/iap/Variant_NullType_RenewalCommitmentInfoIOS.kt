/*
 * Wraps a value that is either a NullType or a RenewalCommitmentInfoIOS in a closed two-case type,
 * so callers hold one object and branch on which case it is. Values are built through the static
 * create overloads. They are then read with the is/as accessors, the reified isType/asType checks,
 * or match.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType
import com.facebook.proguard.annotations.DoNotStrip

@Suppress("ClassName", "DeprecatedCallableAddReplaceWith")
@DoNotStrip
sealed class Variant_NullType_RenewalCommitmentInfoIOS {
    @DoNotStrip
    data class First(@DoNotStrip val value: NullType): Variant_NullType_RenewalCommitmentInfoIOS()
    @DoNotStrip
    data class Second(@DoNotStrip val value: RenewalCommitmentInfoIOS): Variant_NullType_RenewalCommitmentInfoIOS()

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

    fun asSecondOrNull(): RenewalCommitmentInfoIOS? {
      return (this as? Second)?.value
    }

    /**
     * Tests the runtime type of the wrapped value rather than the case, so isType<Any>() is true
     * for both cases.
     */
    inline fun <reified T> isType(): Boolean {
      return when (this) {
        is First -> value is T
        is Second -> value is T
      }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> asType(): T {
      // This reified cast throws ClassCastException when the wrapped value is not a T, instead of
      // returning null.
      return when (this) {
        is First -> value as T
        is Second -> value as T
      }
    }

    inline fun <R> match(first: (NullType) -> R, second: (RenewalCommitmentInfoIOS) -> R): R {
      return when (this) {
        is First -> first(value)
        is Second -> second(value)
      }
    }

    companion object {
      @DoNotStrip
      @JvmStatic
      fun create(value: NullType): Variant_NullType_RenewalCommitmentInfoIOS = First(value)
      @DoNotStrip
      @JvmStatic
      fun create(value: RenewalCommitmentInfoIOS): Variant_NullType_RenewalCommitmentInfoIOS = Second(value)
    }
}
