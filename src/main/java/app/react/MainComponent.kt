package app.react

import com.evlato.MainActivity
import delegate.ViewAnimationHelper

/**
 * Dev mode is fixed when the component is built and never changes afterwards.
 */
class MainComponent(
    activity: MainActivity,
  val devMode: Boolean
  ): ViewAnimationHelper(activity, "EvlaTo") {
  override fun isDevMode(): Boolean {
    return devMode
  }
}
