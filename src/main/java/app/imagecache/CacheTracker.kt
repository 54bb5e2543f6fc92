/*
 * Listener for a memory cache's hits, misses and puts by key.
 */
package app.imagecache

/** Told of a memory cache's hits, misses and puts. */
interface CacheTracker {
    fun onHit(key: Any?)

    fun onMiss(key: Any?)

    fun onPut(key: Any?)
}
