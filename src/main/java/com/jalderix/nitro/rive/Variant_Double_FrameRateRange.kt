/*
 * Holds either a plain Double or a FrameRateRange; First wraps the number and Second wraps the
 * range.
 */
package com.jalderix.nitro.rive

import annotations.NitroGenerated

@NitroGenerated
sealed class Variant_Double_FrameRateRange {
  companion object {
    /**
     * The argument's static type picks the overload and so the subclass: create(60.0) gives
     * First(60.0).
     */
    @JvmStatic
    @NitroGenerated
    fun create(value: Double): Variant_Double_FrameRateRange = First(value)
    @JvmStatic
    @NitroGenerated
    fun create(value: FrameRateRange): Variant_Double_FrameRateRange = Second(value)
  }
  @NitroGenerated
  data class First(@NitroGenerated val value: Double): Variant_Double_FrameRateRange() {}
  @NitroGenerated
  data class Second(@NitroGenerated val value: FrameRateRange): Variant_Double_FrameRateRange() {}
}
