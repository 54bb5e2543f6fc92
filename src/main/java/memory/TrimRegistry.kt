/*
 * Declares calls that add or remove memory-trimmable items, and that signal a trim for one item or
 * a release with no item.
 */
package memory

import com.facebook.common.memory.MemoryTrimmable

/** Where parts that can give memory back are registered, and told when to trim or release. */
interface TrimRegistry {
    fun register(item: MemoryTrimmable)

    fun unregister(item: MemoryTrimmable)

    fun onTrim(item: MemoryTrimmable)

    fun onRelease()
}
