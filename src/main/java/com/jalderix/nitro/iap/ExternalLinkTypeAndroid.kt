package com.jalderix.nitro.iap

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * 
 * External link type for Android
 */
@Keep
@NitroGenerated
enum class ExternalLinkTypeAndroid(@Keep @NitroGenerated val value: Int) {
  /**
   * Link type is unknown.
   */
  UNSPECIFIED(0),
  /**
   * Link type to a digital content offer destination on a web site.
   */
  LINK_TO_DIGITAL_CONTENT_OFFER(1),
  /**
   * Link type to an app installation CTA.
   */
  LINK_TO_APP_DOWNLOAD(2);

  /**
   * Left empty so that extension functions can be attached to the companion object.
   */
  companion object
}
