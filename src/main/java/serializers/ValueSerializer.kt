/*
 * Pairs a descriptor with a serialize call that takes any value, null included.
 */
package serializers

import descriptors.TypeDescriptor
import serial.ValueEncoder

/** Writes values of one type to an encoder. */
interface ValueSerializer {
    val descriptor: TypeDescriptor

    fun serialize(encoder: ValueEncoder, value: Any?)
}
