package app.cache

/** A key under which a cache keeps a value. */
data class CacheKey(val key: Any?)
