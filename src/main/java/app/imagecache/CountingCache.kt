package app.imagecache

/** Fresco's counting LRU memory cache. */
typealias CountingCache = com.facebook.imagepipeline.cache.LruCountingMemoryCache<Any?, Any?>
