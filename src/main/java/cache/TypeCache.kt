/*
 * A concurrent map with no eviction; an entry stays until it is removed.
 */
package cache

import java.util.concurrent.ConcurrentHashMap

/** Values cached by their type arguments. */
class TypeCache {
    @JvmField
    val entries = ConcurrentHashMap<Any, Any>()
}
