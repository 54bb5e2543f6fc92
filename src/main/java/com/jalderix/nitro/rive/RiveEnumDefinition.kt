/*
 * Holds a named list of strings; two instances are equal when their names match and their arrays
 * hold the same strings in the same order.
 */
package com.jalderix.nitro.rive

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * A RiveEnumDefinition struct.
 */
@Keep
@NitroGenerated
data class RiveEnumDefinition(@Keep @NitroGenerated val name: String, @Keep @NitroGenerated val values: Array<String>) {
  /**
   * Data-class equality compares an Array field by reference, so contentEquals is used here
   * instead: two separately built arrayOf("a", "b") count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is RiveEnumDefinition) return false
    if (this.name != other.name) return false
    if (!this.values.contentEquals(other.values)) return false
    return true
  }
  override fun hashCode(): Int {
    var result = 1
    result = 31 * result + this.name.hashCode()
    // contentHashCode keeps the hash in step with the content-based equals.
    result = 31 * result + this.values.contentHashCode()
    return result
  }

  companion object {
    @JvmStatic
    @Keep
    @NitroGenerated
    private fun fromCpp(name: String, values: Array<String>): RiveEnumDefinition {
      return RiveEnumDefinition(name, values)
    }
  }
}
