package app.media

/** What kind of media a cached resource holds. */
class MediaType(@JvmField val name: String)
