/*
 * There is a single constant, so any switch on this type has only one case.
 */
package cache

/** How an image source may use the image cache; every source uses the cache as usual. */
enum class CacheControl {
    DEFAULT,
}
