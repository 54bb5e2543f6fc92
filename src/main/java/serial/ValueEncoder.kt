/*
 * Declares the single-value half of an encoder. beginStructure returns another ValueEncoder, while
 * beginCollection returns a StructureEncoder that writes indexed elements. Enums are written as an
 * index into their descriptor, and encodeSerializableValue accepts a nullable value together with
 * its serializer.
 */
package serial

import descriptors.TypeDescriptor
import serializers.ValueSerializer

/** Writes single values, and begins the structures and collections whose elements it writes. */
interface ValueEncoder {
    fun beginStructure(descriptor: TypeDescriptor): ValueEncoder

    fun beginCollection(descriptor: TypeDescriptor): StructureEncoder

    fun encodeByte(value: Byte)

    fun encodeShort(value: Short)

    fun encodeInt(value: Int)

    fun encodeLong(value: Long)

    fun encodeFloat(value: Float)

    fun encodeDouble(value: Double)

    fun encodeBoolean(value: Boolean)

    fun encodeChar(value: Char)

    fun encodeString(value: String)

    fun encodeEnum(enumDescriptor: TypeDescriptor, index: Int)

    fun encodeNull()

    fun encodeSerializableValue(serializer: ValueSerializer, value: Any?)
}
