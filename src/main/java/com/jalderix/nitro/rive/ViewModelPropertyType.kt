/*
 * Lists the kinds of view-model property, each with a fixed integer value.
 */
package com.jalderix.nitro.rive

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * The ViewModelProperty type enumeration.
 */
@Keep
@NitroGenerated
enum class ViewModelPropertyType(@Keep @NitroGenerated val value: Int) {
  @Keep
  @NitroGenerated
  STRING(0),
  @Keep
  @NitroGenerated
  NUMBER(1),
  @Keep
  @NitroGenerated
  BOOLEAN(2),
  @Keep
  @NitroGenerated
  NONE(3),
  @Keep
  @NitroGenerated
  COLOR(4),
  @Keep
  @NitroGenerated
  LIST(5),
  @Keep
  @NitroGenerated
  ENUM(6),
  @Keep
  @NitroGenerated
  TRIGGER(7),
  @Keep
  @NitroGenerated
  VIEWMODEL(8),
  @Keep
  @NitroGenerated
  INTEGER(9),
  @Keep
  @NitroGenerated
  SYMBOLLISTINDEX(10),
  @Keep
  @NitroGenerated
  ASSETIMAGE(11),
  @Keep
  @NitroGenerated
  ARTBOARD(12),
  @Keep
  @NitroGenerated
  INPUT(13),
  /**
   * Values run from 0 to 14 in declaration order with no gaps, so each value equals its ordinal;
   * inserting an entry between others breaks that match.
   */
  @Keep
  @NitroGenerated
  ANY(14);

  companion object
}
