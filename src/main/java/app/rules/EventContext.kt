/*
 * Two mutable fields, both null at first, and a list that grows as events are created.
 */
package app.rules

/** An event as event editing scripts see it: as it came, as they left it, and what they created. */
class EventContext {
    @JvmField
    var original: Any? = null

    @JvmField
    var current: Any? = null

    @JvmField
    val created = ArrayList<Any?>()
}
