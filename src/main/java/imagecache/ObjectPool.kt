/*
 * Works as a synchronized stack: release pushes to the front, and acquire pops the newest object
 * or returns null when the pool is empty.
 */
package imagecache

import java.util.ArrayDeque

/** Keeps up to [capacity] released objects for reuse. */
class ObjectPool(@JvmField val capacity: Int) {
    private val free = ArrayDeque<Any>()

    @Synchronized
    fun acquire(): Any? = free.pollFirst()

    /** False when the pool is full and the object is dropped. */
    @Synchronized
    fun release(item: Any): Boolean {
        if (free.size >= capacity) return false
        free.addFirst(item)
        return true
    }
}
