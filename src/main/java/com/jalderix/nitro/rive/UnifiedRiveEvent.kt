/*
 * Carries any kind of event in one type: name and type are always set, while delay, properties,
 * url and target may be null. Equality and hashing cover all six fields.
 */
package com.jalderix.nitro.rive

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * A UnifiedRiveEvent struct.
 */
@Keep
@NitroGenerated
data class UnifiedRiveEvent(
    @Keep @NitroGenerated val name: String,
    @Keep @NitroGenerated val type: RiveEventType,
    @Keep
    @NitroGenerated
    val delay: Double?,
    @Keep
    @NitroGenerated
    val properties: Map<String, EventPropertiesOutput>?,
    @Keep
    @NitroGenerated
    val url: String?,
    @Keep
    @NitroGenerated
    val target: String?,
) {
  /**
   * Compares field by field and returns at the first difference; two events that both have a null
   * url count as equal on that field.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is UnifiedRiveEvent) return false
    if (this.name != other.name) return false
    if (this.type != other.type) return false
    if (this.delay != other.delay) return false
    if (this.properties != other.properties) return false
    if (this.url != other.url) return false
    if (this.target != other.target) return false
    return true
  }
  /**
   * Folds each field into result as 31 * result + hash, with a null field adding 0, so events that
   * are equal under equals get the same hash.
   */
  override fun hashCode(): Int {
    var result = 1
    result = 31 * result + this.name.hashCode()
    result = 31 * result + this.type.hashCode()
    result = 31 * result + (this.delay?.hashCode() ?: 0)
    result = 31 * result + (this.properties?.hashCode() ?: 0)
    result = 31 * result + (this.url?.hashCode() ?: 0)
    result = 31 * result + (this.target?.hashCode() ?: 0)
    return result
  }

  companion object {
    @JvmStatic
    @Keep
    @NitroGenerated
    private fun fromCpp(
        name: String,
        type: RiveEventType,
        delay: Double?,
        properties: Map<String, EventPropertiesOutput>?,
        url: String?,
        target: String?,
    ): UnifiedRiveEvent {
      return UnifiedRiveEvent(name, type, delay, properties, url, target)
    }
  }
}
