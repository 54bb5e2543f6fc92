/*
 * apply returns true for an item to keep and false for one to drop.
 */
package filter

/** Tells which items to keep. */
interface ItemFilter<T> {
    fun apply(it: T): Boolean
}
