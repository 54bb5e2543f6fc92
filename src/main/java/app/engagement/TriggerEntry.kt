package app.engagement

/** An ad trigger to register: its URI, the source that it came from and when. */
class TriggerEntry(@JvmField val uri: String, @JvmField val source: Int, @JvmField val timestamp: Long)
