/*
 * Declares the abstract Kotlin side of the NativeLLSplash hybrid object, with a single abstract
 * hide for subclasses to implement. createCxxPart pairs the instance with a CxxPart whose
 * initHybrid is external, so the native library must already be loaded.
 */
package com.jalderix.nitro.RNLLSplash

import androidx.annotation.Keep
import annotations.NitroGenerated
import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject
import com.facebook.proguard.annotations.DoNotStrip

@Keep
@NitroGenerated
abstract class HybridNativeLLSplashSpec: HybridObject() {

  override fun toString(): String {
    return "[HybridObject NativeLLSplash]"
  }

  // Creates the C++ counterpart of this object
  override fun createCxxPart(): CxxPart {
    val instance = CxxPart(this)
    return instance
  }

  @Keep
  @NitroGenerated
  open class CxxPart(javaPart: HybridNativeLLSplashSpec): HybridObject.CxxPart(javaPart)
  {
    @DoNotStrip
    external override fun initHybrid(): HybridData
  }

  companion object {
    protected const val TAG = "HybridNativeLLSplashSpec"
  }

  // Methods
  @Keep
  @NitroGenerated
  abstract fun hide(): Unit
}
