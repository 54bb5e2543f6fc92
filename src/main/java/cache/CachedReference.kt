/*
 * getOrSet returns the softly held value while it survives; otherwise it calls factory under the
 * lock and stores the new value.
 */
package cache

import java.lang.ref.SoftReference

/** A value that memory pressure may clear; getOrSet makes it again when it is gone. */
class CachedReference {
    @JvmField
    @Volatile
    var reference: SoftReference<Any?> = SoftReference(null)

    @Synchronized
    fun getOrSet(factory: () -> Any): Any {
        reference.get()?.let { return it }
        val value = factory()
        reference = SoftReference(value)
        return value
    }
}
