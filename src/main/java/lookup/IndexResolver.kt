/*
 * The item is nullable, so a null key can be looked up.
 */
package lookup

/** The position of a key in an index, or -1. */
interface IndexResolver {
    fun indexOf(item: Any?): Int
}
