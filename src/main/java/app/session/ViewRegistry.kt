/*
 * A list of view entries, plus a companion field for the shared registry that stays null until
 * assigned.
 */
package app.session

import app.tracking.ViewEntry

/** The native views registered with their web pages; instance is the app's one registry. */
class ViewRegistry {
    @JvmField
    val entries = ArrayList<ViewEntry>()

    companion object {
        @JvmField
        var instance: ViewRegistry? = null
    }
}
