/*
 * A plain HashMap of HashMaps with no synchronization, so use from several threads needs locking
 * from outside.
 */
package registry

/** Listeners by event key: for each key, the listeners that an event of that key goes to. */
class ListenerRegistry {
    @JvmField
    val listeners: MutableMap<Any?, MutableMap<Any?, (Any?) -> Any?>> = HashMap()
}
