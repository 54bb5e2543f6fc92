/*
 * a returns a new, empty HashMap on every call, so no module info is ever registered through it.
 */
package com.jalderix.nitro.iap

import com.facebook.react.module.model.ReactModuleInfo

/**
 * The in-app purchase Nitro package: like the other Nitro packages it exposes no bridge modules.
 */
class NitroIapPackage {
  companion object {
    @JvmStatic
    fun a(): Map<String, ReactModuleInfo> = HashMap()
  }
}
