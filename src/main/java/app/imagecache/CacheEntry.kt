package app.imagecache

/** A counting memory cache's entry (Fresco's). */
typealias CacheEntry = com.facebook.imagepipeline.cache.CountingMemoryCache.Entry<Any, Any>
