/*
 * Contract for a keyed cache of shared resource references, with insert, lookup, predicate match
 * and filtered bulk removal.
 */
package app.imagecache

import app.common.KeyFilter
import app.compat.KeyPredicate
import app.refs.ResourceRef

/** A memory cache of shared references, by key. */
interface MemoryCache {
    fun cache(key: Any?, reference: ResourceRef?): ResourceRef?

    fun get(key: Any?): ResourceRef?

    fun contains(predicate: KeyPredicate): Boolean

    fun removeAll(filter: KeyFilter): Int
}
