package com.jalderix.nitro.rive

import com.jalderix.nitro.core.HybridObject

/** Nitro spec of the Rive runtime's HybridViewModelInstance; its C++ part lives in the native library. */
abstract class HybridViewModelInstanceSpec : HybridObject()
