/*
 * Loads the NitroRnllskad native library at most once, using a flag kept in the companion, and
 * logs before and after the load.
 */
package com.jalderix.nitro.RNLLSKAd

import android.util.Log

@Suppress("KotlinJniMissingFunction")
class NitroRnllskadOnLoad {
  companion object {
    private const val TAG = "NitroRnllskadOnLoad"
    private var didLoad = false

    @JvmStatic
    fun initializeNative() {
      if (didLoad) return
      try {
        Log.i(TAG, "Loading NitroRnllskad C++ library...")
        System.loadLibrary("NitroRnllskad")
        Log.i(TAG, "Successfully loaded NitroRnllskad C++ library!")
        // Set only after loadLibrary returns, so a failed attempt leaves it false and the next
        // call tries again.
        didLoad = true
      } catch (e: Error) {
        Log.e(
          TAG,
          "Failed to load NitroRnllskad C++ library! Is it properly installed and linked? " +
            "Is the name correct? (see `CMakeLists.txt`, at `add_library(...)`)",
          e,
        )
        // Rethrown so the caller fails instead of going on without the library.
        throw e
      }
    }
  }
}
