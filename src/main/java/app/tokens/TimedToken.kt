package app.tokens

/** A token with when it was asked for and the value that came back for it. */
class TimedToken(@JvmField val token: String, @JvmField val startMillis: Long, @JvmField val value: Long)
