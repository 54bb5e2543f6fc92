package app.shared

/** Makes the caching strategy of the given kind. */
class CachingStrategyFactory(@JvmField val kind: Int)
