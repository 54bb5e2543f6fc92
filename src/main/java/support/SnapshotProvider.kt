/*
 * Not a fun interface, so Kotlin code cannot pass a lambda for it, unlike SnapshotFactory.
 */
package support

/** Takes a snapshot on demand. */
interface SnapshotProvider {
    fun createSnapshot(): Any
}
