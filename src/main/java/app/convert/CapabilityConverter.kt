/*
 * Adapts a protobuf list of wire ints to Capability values. convert casts its input to Int and
 * returns the constant with that number. A number no constant carries gives UNRECOGNIZED.
 */
package app.convert

import ads.telemetry.Capability
import com.google.protobuf.Internal

/** Reads a capability list's wire numbers as Capability values, UNRECOGNIZED for unknown ones. */
class CapabilityConverter : Internal.ListAdapter.Converter<Any, Any> {
    override fun convert(format: Any): Any {
        val number = format as Int
        return Capability.values().firstOrNull { it != Capability.UNRECOGNIZED && it.value == number }
            ?: Capability.UNRECOGNIZED
    }
}
