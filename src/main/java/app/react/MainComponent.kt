package app.react

import com.evlato.MainActivity
import com.facebook.react.defaults.DefaultReactActivityDelegate

/**
 * The Fabric setting (devMode) is fixed when the component is built and never changes afterwards.
 */
class MainComponent(
    activity: MainActivity,
  val devMode: Boolean
  ): DefaultReactActivityDelegate(activity, "EvlaTo") {
  override fun isFabricEnabled(): Boolean {
    return devMode
  }
}
