/*
 * Registers under the name HybridRiveView and gives each new instance a plain, empty Android View
 * built from the themed context.
 */
package com.jalderix.nitro.rive.views

import android.view.View
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

/** The view manager of Nitro's Rive view. */
open class HybridRiveViewManager : SimpleViewManager<View>() {
  override fun getName(): String = "HybridRiveView"

  override fun createViewInstance(context: ThemedReactContext): View = View(context)
}
