/*
 * A fun interface, so a lambda returning whether it acted can be passed.
 */
package views

/** An action on a view; true when it was performed. */
fun interface ViewAction {
    fun perform(): Boolean
}
