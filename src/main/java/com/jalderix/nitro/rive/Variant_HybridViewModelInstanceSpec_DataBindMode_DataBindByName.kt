/*
 * Holds exactly one of three values, a HybridViewModelInstanceSpec, a DataBindMode or a
 * DataBindByName, wrapped in First, Second or Third; callers match on the sealed class to find out
 * which one it holds.
 */
package com.jalderix.nitro.rive

import annotations.NitroGenerated

@NitroGenerated
sealed class Variant_HybridViewModelInstanceSpec_DataBindMode_DataBindByName {
  companion object {
    /**
     * The overloads are declared in reverse order, but the subclass follows each type's place in
     * the class name: a DataBindByName always becomes Third.
     */
    @JvmStatic
    @NitroGenerated
    fun create(value: DataBindByName): Variant_HybridViewModelInstanceSpec_DataBindMode_DataBindByName = Third(value)
    @JvmStatic
    @NitroGenerated
    fun create(value: DataBindMode): Variant_HybridViewModelInstanceSpec_DataBindMode_DataBindByName = Second(value)
    @JvmStatic
    @NitroGenerated
    fun create(value: HybridViewModelInstanceSpec): Variant_HybridViewModelInstanceSpec_DataBindMode_DataBindByName = First(value)
  }
  @NitroGenerated
  data class First(@NitroGenerated val value: HybridViewModelInstanceSpec): Variant_HybridViewModelInstanceSpec_DataBindMode_DataBindByName() {}
  @NitroGenerated
  data class Second(@NitroGenerated val value: DataBindMode): Variant_HybridViewModelInstanceSpec_DataBindMode_DataBindByName() {}
  @NitroGenerated
  data class Third(@NitroGenerated val value: DataBindByName): Variant_HybridViewModelInstanceSpec_DataBindMode_DataBindByName() {}
}
