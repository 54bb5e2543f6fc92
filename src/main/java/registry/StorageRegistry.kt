/*
 * A ConcurrentHashMap, so threads can read and insert entries without outside locks.
 */
package registry

import java.util.concurrent.ConcurrentHashMap

/** The storage repositories opened so far, by database name. */
object StorageRegistry {
    @JvmField
    val repositories = ConcurrentHashMap<String, Any>()
}
