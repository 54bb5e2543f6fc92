/*
 * Loads the NitroRnllsplash native library once, guarded by didLoad, and logs around the
 * System.loadLibrary call.
 */
package com.jalderix.nitro.RNLLSplash

import android.util.Log

@Suppress("KotlinJniMissingFunction")
class NitroRnllsplashOnLoad {
  companion object {
    private const val TAG = "NitroRnllsplashOnLoad"
    private var didLoad = false

    @JvmStatic
    fun initializeNative() {
      // Calls after a success return here. After a failure, didLoad is still false, so the load is
      // tried again.
      if (didLoad) return
      try {
        Log.i(TAG, "Loading NitroRnllsplash C++ library...")
        System.loadLibrary("NitroRnllsplash")
        Log.i(TAG, "Successfully loaded NitroRnllsplash C++ library!")
        didLoad = true
      } catch (e: Error) {
        Log.e(
          TAG,
          "Failed to load NitroRnllsplash C++ library! Is it properly installed and linked? " +
            "Is the name correct? (see `CMakeLists.txt`, at `add_library(...)`)",
          e,
        )
        // Logged, then rethrown, so the failure reaches the caller.
        throw e
      }
    }
  }
}
