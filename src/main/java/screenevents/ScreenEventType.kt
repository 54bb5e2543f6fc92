/*
 * Implementations supply both names; the interface holds no defaults or state.
 */
package screenevents

/** A screen event: the name that JS registers for it and the name that it is sent under. */
interface ScreenEventType {
    fun getRegistrationName(): String

    fun getEventName(): String
}
