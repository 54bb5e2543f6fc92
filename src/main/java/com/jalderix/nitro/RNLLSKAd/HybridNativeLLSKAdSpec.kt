/*
 * Declares the abstract Kotlin side of the NativeLLSKAd hybrid object, whose two methods each
 * return an LLSKAdStatus and are left to subclasses. createCxxPart wraps the instance in a
 * CxxPart. That CxxPart's initHybrid has no Kotlin body and is bound from the loaded native
 * library, so calling it before the library loads fails with UnsatisfiedLinkError.
 */
package com.jalderix.nitro.RNLLSKAd

import androidx.annotation.Keep
import annotations.NitroGenerated
import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject
import com.facebook.proguard.annotations.DoNotStrip

@Keep
@NitroGenerated
abstract class HybridNativeLLSKAdSpec: HybridObject() {

  override fun toString(): String {
    return "[HybridObject NativeLLSKAd]"
  }

  // Creates the C++ counterpart of this object
  override fun createCxxPart(): CxxPart {
    val instance = CxxPart(this)
    return instance
  }

  @Keep
  @NitroGenerated
  open class CxxPart(javaPart: HybridNativeLLSKAdSpec): HybridObject.CxxPart(javaPart)
  {
    @DoNotStrip
    external override fun initHybrid(): HybridData
  }

  companion object {
    protected const val TAG = "HybridNativeLLSKAdSpec"
  }

  // Methods
  @Keep
  @NitroGenerated
  abstract fun registerAppForAdNetworkAttribution(): LLSKAdStatus

  @Keep
  @NitroGenerated
  abstract fun updateConversionValue(conversionValue: Double): LLSKAdStatus
}
