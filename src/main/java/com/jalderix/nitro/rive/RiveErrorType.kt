/*
 * Enumerates the kinds of error, each with a fixed integer value.
 */
package com.jalderix.nitro.rive

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * The RiveError type enumeration.
 */
@Keep
@NitroGenerated
enum class RiveErrorType(@Keep @NitroGenerated val value: Int) {
  @Keep
  @NitroGenerated
  UNKNOWN(0),
  @Keep
  @NitroGenerated
  FILENOTFOUND(1),
  @Keep
  @NitroGenerated
  MALFORMEDFILE(2),
  @Keep
  @NitroGenerated
  INCORRECTARTBOARDNAME(3),
  @Keep
  @NitroGenerated
  INCORRECTSTATEMACHINENAME(4),
  /**
   * Values skip 5 and 7, so value and ordinal differ from here on: this entry has ordinal 5 but
   * value 6.
   */
  @Keep
  @NitroGenerated
  VIEWMODELINSTANCENOTFOUND(6),
  @Keep
  @NitroGenerated
  INCORRECTSTATEMACHINEINPUTNAME(8);

  companion object
}
