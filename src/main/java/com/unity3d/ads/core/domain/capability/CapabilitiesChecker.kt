package com.unity3d.ads.core.domain.capability

import ads.telemetry.Capability

/**
 * Probe for presence of an optional SDK feature on the host classpath.
 *
 * Each implementation reports a group of related Capabilities.
 */
internal interface CapabilitiesChecker {
    /**
     * Returns only the capabilities found present; an empty list means none of its group was
     * detected.
     */
    operator fun invoke(): List<Capability>
}

/**
 * True when [className] can be loaded by the class loader of [CapabilitiesChecker],
 * without initializing the class.
 */
internal fun isClassResolvable(className: String): Boolean = runCatching {
    // Passing false skips static initializers, so probing never runs third-party init code. Any
    // throwable, including linkage errors, counts as absent.
    Class.forName(className, false, CapabilitiesChecker::class.java.classLoader)
}.let { it.isSuccess }
