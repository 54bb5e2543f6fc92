/*
 * The directory is private and can be read only through directoryPath.
 */
package shared

/** Where a storage database lives: its name in a directory. */
class DatabaseLocation(@JvmField val databaseName: String, private val directory: String) {
    fun directoryPath(): String = directory
}
