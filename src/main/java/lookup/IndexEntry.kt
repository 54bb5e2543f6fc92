/*
 * Key wraps a nullable id and exposes it through getId.
 */
package lookup

/** An entry of an index, under its key. */
class IndexEntry(@JvmField val key: Key) {
    /** An entry's key, known by its id. */
    class Key(private val id: Any?) {
        fun getId(): Any? = id
    }
}
