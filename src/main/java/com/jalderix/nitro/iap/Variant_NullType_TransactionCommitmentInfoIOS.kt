/*
 * Represents a value that is either a NullType or a TransactionCommitmentInfoIOS, using a sealed
 * class with one data-class case per alternative. The companion's create overloads choose the
 * case. The member functions let callers branch on it without unchecked casts, and match is the
 * exhaustive form.
 */
package com.jalderix.nitro.iap

import annotations.NitroGenerated
import com.jalderix.nitro.core.NullType

@NitroGenerated
@Suppress("ClassName")
sealed class Variant_NullType_TransactionCommitmentInfoIOS {
  @NitroGenerated data class First(@field:NitroGenerated val value: NullType): Variant_NullType_TransactionCommitmentInfoIOS()
  @NitroGenerated data class Second(@field:NitroGenerated val value: TransactionCommitmentInfoIOS): Variant_NullType_TransactionCommitmentInfoIOS()

  companion object {
    @JvmStatic
    @NitroGenerated
    fun create(value: NullType): Variant_NullType_TransactionCommitmentInfoIOS = First(value)

    @JvmStatic
    @NitroGenerated
    fun create(value: TransactionCommitmentInfoIOS): Variant_NullType_TransactionCommitmentInfoIOS = Second(value)
  }

  fun asFirstOrNull(): NullType? = (this as? First)?.value

  /**
   * Returns null exactly when this is First, since the value held by Second has a non-nullable
   * type.
   */
  fun asSecondOrNull(): TransactionCommitmentInfoIOS? = (this as? Second)?.value

  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> value as? T ?: throw ClassCastException("Cannot cast Variant_NullType_TransactionCommitmentInfoIOS.First (value: ${value}) to ${T::class.java.name}!")
      is Second -> value as? T ?: throw ClassCastException("Cannot cast Variant_NullType_TransactionCommitmentInfoIOS.Second (value: ${value}) to ${T::class.java.name}!")
    }
  }

  fun isFirst(): Boolean = this is First

  fun isSecond(): Boolean = this is Second

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  inline fun <R> match(first: (value: NullType) -> R, second: (value: TransactionCommitmentInfoIOS) -> R): R {
    // No else branch is needed because the class is sealed with two cases, and adding a case makes
    // this when fail to compile until it is handled.
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }
}
