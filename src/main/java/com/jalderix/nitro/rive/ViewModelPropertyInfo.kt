/*
 * Describes one view-model property by its name and ViewModelPropertyType; two infos are equal
 * only when both the name and the type match.
 */
package com.jalderix.nitro.rive

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * A ViewModelPropertyInfo struct.
 */
@Keep
@NitroGenerated
data class ViewModelPropertyInfo(@Keep @NitroGenerated val name: String, @Keep @NitroGenerated val type: ViewModelPropertyType) {
  override fun equals(other: Any?): Boolean {
    if (other !is ViewModelPropertyInfo) return false
    if (this.name != other.name) return false
    if (this.type != other.type) return false
    return true
  }
  /**
   * Starts at 1 and folds each field in as 31 * result + hash, covering the same two fields that
   * equals compares.
   */
  override fun hashCode(): Int {
    var result = 1
    result = 31 * result + this.name.hashCode()
    result = 31 * result + this.type.hashCode()
    return result
  }

  companion object {
    @JvmStatic
    @Keep
    @NitroGenerated
    private fun fromCpp(name: String, type: ViewModelPropertyType): ViewModelPropertyInfo {
      return ViewModelPropertyInfo(name, type)
    }
  }
}
