/*
 * Implementations report whether null counts as a value of the described type.
 */
package descriptors

/** Describes a type that an encoder writes: whether null is one of its values. */
interface TypeDescriptor {
    val isNullable: Boolean
}
