/*
 * There is a single method, so a Kotlin or Java lambda can serve as the handler.
 */
package callbacks

/** Told when a sheet was dismissed natively, not by JavaScript. */
fun interface NativeDismissHandler {
    fun onNativeDismiss()
}
