/*
 * Immutable record of a set user property; the value stays private behind value().
 */
package app.engagement

/** A user property as set: its name, its value (null removes it), where it came from and when. */
class UserProperty(@JvmField val name: String, private val value: Any?, @JvmField val origin: String, @JvmField val timestamp: Long) {
    fun value() = value
}
