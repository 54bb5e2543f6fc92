package app.callables

/** A cache of entries by key, and the action (an Action) run for a key that leaves it. */
class CacheHolder(@JvmField val cache: MutableMap<Any?, Any?>, @JvmField val action: Any?)
