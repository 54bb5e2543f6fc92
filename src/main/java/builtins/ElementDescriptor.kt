/*
 * Adds a look-up by position to TypeDescriptor; each implementation sets the range of valid
 * indexes.
 */
package builtins

import descriptors.TypeDescriptor

/** Describes a structure's type and the types of its elements, by position. */
interface ElementDescriptor : TypeDescriptor {
    fun elementDescriptorAt(index: Int): TypeDescriptor
}
