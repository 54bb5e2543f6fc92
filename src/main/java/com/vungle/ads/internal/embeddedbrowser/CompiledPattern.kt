/*
 * Holds a compiled store regex, or the reason the pattern was dropped.
 */
package com.vungle.ads.internal.embeddedbrowser

data class CompiledPattern(val regex: Regex?, val invalidReason: String?)
