/*
 * Distinguishes a general event from one that opens a link, with integer values 0 and 1.
 */
package com.jalderix.nitro.rive

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * The Rive event type enumeration.
 */
@Keep
@NitroGenerated
enum class RiveEventType(@Keep @NitroGenerated val value: Int) {
  @Keep
  @NitroGenerated
  GENERAL(0),
  @Keep
  @NitroGenerated
  OPENURL(1);

  companion object
}
