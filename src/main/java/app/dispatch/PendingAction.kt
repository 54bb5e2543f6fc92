/*
 * A fun interface, so a Kotlin lambda can stand for it.
 */
package app.dispatch

/** Work held back until its owner runs it. */
fun interface PendingAction {
    fun perform()
}
