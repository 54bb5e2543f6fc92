package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * 
 * External link launch mode for Android
 */
@Keep
@NitroGenerated
enum class ExternalLinkLaunchModeAndroid(@Keep @NitroGenerated val value: Int) {
  /**
   * Launch mode is unknown.
   */
  UNSPECIFIED(0),
  /**
   * Launch in an external browser or app.
   */
  LAUNCH_IN_EXTERNAL_BROWSER_OR_APP(1),
  /**
   * Caller will launch external link.
   */
  CALLER_WILL_LAUNCH_LINK(2);

  /**
   * Left empty so that extension functions can be attached to the companion object.
   */
  companion object
}
