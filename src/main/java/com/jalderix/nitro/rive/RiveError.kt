/*
 * Pairs an error message with its RiveErrorType; equality and hashing use both fields, so the same
 * text with a different type counts as a different error.
 */
package com.jalderix.nitro.rive

import androidx.annotation.Keep
import annotations.NitroGenerated

/**
 * A RiveError.
 */
@Keep
@NitroGenerated
data class RiveError(@Keep @NitroGenerated val message: String, @Keep @NitroGenerated val type: RiveErrorType) {
  override fun equals(other: Any?): Boolean {
    if (other !is RiveError) return false
    if (this.message != other.message) return false
    if (this.type != other.type) return false
    return true
  }
  override fun hashCode(): Int {
    var result = 1
    result = 31 * result + this.message.hashCode()
    result = 31 * result + this.type.hashCode()
    return result
  }

  companion object {
    @JvmStatic
    @Keep
    @NitroGenerated
    private fun fromCpp(message: String, type: RiveErrorType): RiveError {
      return RiveError(message, type)
    }
  }
}
