/*
 * A fun interface, so a lambda can produce each snapshot's data.
 */
package support

/** Makes the data for a snapshot. */
fun interface SnapshotFactory {
    fun create(): Any
}
