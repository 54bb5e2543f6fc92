package cache

import kotlinx.serialization.KSerializer

/** A cached serializer, or null for a class that has none. */
class CacheEntry(@JvmField val value: KSerializer<*>?)
