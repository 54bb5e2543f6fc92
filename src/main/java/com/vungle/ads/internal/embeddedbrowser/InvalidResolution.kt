package com.vungle.ads.internal.embeddedbrowser

/**
 * Resolution for a click whose browser index could not be used; [reason] is reported in the
 * `sdk_error` detail.
 */
data class InvalidResolution(val reason: String) : ClickBehavior() {
    /**
     * The reason shows up in this text form and is also sent as "reason=<reason>" in the sdk_error
     * detail.
     */
    override fun toString(): String = "Invalid(reason=$reason)"
}
