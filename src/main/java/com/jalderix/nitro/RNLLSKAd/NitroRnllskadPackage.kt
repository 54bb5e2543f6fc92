package com.jalderix.nitro.RNLLSKAd

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.c_2
import moduleinfo.ModuleInfoProvider
import java.util.HashMap

/**
 * [NitroRnllskadPackage] is a React Native package that loads its
 * native library when the class is initialized.
 */
@Suppress("KotlinJniMissingFunction")
class NitroRnllskadPackage : c_2() {
  companion object {
    /**
     * Runs once when the class is initialized, before any package method is used.
     */
    init {
      NitroRnllskadOnLoad.initializeNative()
    }

    /**
     * The module infos of this package, as getReactModuleInfoProvider gives them: none.
     */
    @JvmStatic
    fun a(): Map<String, ReactModuleInfo> = HashMap()
  }

  /**
   * Empty map: this package exposes no bridge modules, only the native library.
   */
  override fun getReactModuleInfoProvider(): ModuleInfoProvider = ModuleInfoProvider { HashMap() }

  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
    return null
  }
}
