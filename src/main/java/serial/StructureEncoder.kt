/*
 * Declares the per-element half of an encoder: each call names the structure's descriptor and the
 * element's index, then the value. Instances come from ValueEncoder.beginCollection and from
 * beginElementStructure. Parameter order and descriptor types differ between methods:
 * encodeIntElement takes the index and value before the descriptor, and the byte, short, char and
 * inline methods take an ElementDescriptor instead of a TypeDescriptor.
 */
package serial

import builtins.ElementDescriptor
import descriptors.TypeDescriptor
import serializers.ValueSerializer

/** Writes a structure's elements, each at its position, and ends the structure. */
interface StructureEncoder {
    fun shouldEncodeElementDefault(descriptor: TypeDescriptor): Boolean

    fun endStructure(descriptor: TypeDescriptor)

    fun encodeInlineElement(descriptor: ElementDescriptor, index: Int): ValueEncoder

    fun beginElementStructure(descriptor: TypeDescriptor, index: Int): StructureEncoder

    fun encodeBooleanElement(descriptor: TypeDescriptor, index: Int, value: Boolean)

    fun encodeByteElement(descriptor: ElementDescriptor, index: Int, value: Byte)

    fun encodeShortElement(descriptor: ElementDescriptor, index: Int, value: Short)

    fun encodeIntElement(index: Int, value: Int, descriptor: TypeDescriptor)

    fun encodeLongElement(descriptor: TypeDescriptor, index: Int, value: Long)

    fun encodeFloatElement(descriptor: TypeDescriptor, index: Int, value: Float)

    fun encodeDoubleElement(descriptor: TypeDescriptor, index: Int, value: Double)

    fun encodeCharElement(descriptor: ElementDescriptor, index: Int, value: Char)

    fun encodeStringElement(descriptor: TypeDescriptor, index: Int, value: String)

    fun encodeSerializableElement(descriptor: TypeDescriptor, index: Int, serializer: ValueSerializer, value: Any?)

    fun encodeNullableSerializableElement(descriptor: TypeDescriptor, index: Int, serializer: ValueSerializer, value: Any?)
}
