/*
 * Lists the kinds of asset, each paired with a fixed integer value from 0 to 2.
 */
package com.jalderix.nitro.rive

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * A RiveAssetType enum.
 */
@Keep
@NitroGenerated
enum class RiveAssetType(@Keep @NitroGenerated val value: Int) {
  @Keep
  @NitroGenerated
  IMAGE(0),
  @Keep
  @NitroGenerated
  FONT(1),
  @Keep
  @NitroGenerated
  AUDIO(2);

  companion object
}
