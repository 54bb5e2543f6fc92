/*
 * Three modes, off, on and automatic, each with a fixed integer value from 0 to 2.
 */
package com.jalderix.nitro.rive

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * A Semantics enum.
 */
@Keep
@NitroGenerated
enum class Semantics(@Keep @NitroGenerated val value: Int) {
  @Keep
  @NitroGenerated
  OFF(0),
  @Keep
  @NitroGenerated
  ON(1),
  @Keep
  @NitroGenerated
  AUTOMATIC(2);

  companion object
}
