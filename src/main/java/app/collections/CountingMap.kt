package app.collections

/** A cache's entries that no client holds, in least-recently-used order (Fresco's). */
typealias CountingMap = com.facebook.imagepipeline.cache.CountingLruMap<Any?, Any?>
