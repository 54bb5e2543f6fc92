/*
 * Exposes one static native method that takes a Rive hybrid view and its React StateWrapper.
 */
package com.jalderix.nitro.rive.views

import com.facebook.react.uimanager.StateWrapper
import com.jalderix.nitro.rive.HybridRiveViewSpec

abstract class HybridRiveViewStateUpdater {
  companion object {
    @JvmStatic
    external fun updateViewProps(hybridView: HybridRiveViewSpec, state: StateWrapper)
  }
}
