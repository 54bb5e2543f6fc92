/*
 * A one-method callback that takes no arguments.
 */
package app.screens

/** Told when a screen starts or stops preventing its native dismissal. */
fun interface ViewAnimationHelper {
    fun onPreventNativeDismissChanged()
}
