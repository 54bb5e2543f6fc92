/*
 * The shared instance is a mutable companion field that stays null until something assigns it.
 */
package app.parcel

/** Matches codeless events' bindings to the views on screen; one shared instance. */
class CodelessMatcher {
    companion object {
        @JvmField
        var instance: CodelessMatcher? = null
    }
}
