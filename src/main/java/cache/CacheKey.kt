package cache

/** The key of a cached entry. */
data class CacheKey(val name: String)
