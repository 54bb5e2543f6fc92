package app.convert

import ads.telemetry.Capability
import com.google.protobuf.S_2

/** Reads a capability list's wire numbers as Capability values, UNRECOGNIZED for unknown ones. */
class CapabilityConverter : S_2 {
    override fun b(format: Any): Any {
        val number = format as Int
        return Capability.values().firstOrNull { it != Capability.UNRECOGNIZED && it.value == number }
            ?: Capability.UNRECOGNIZED
    }
}
