/*
 * A fun interface, so a lambda that takes the insets can serve as one.
 */
package insetshandler

import androidx.core.view.WindowInsetsCompat

/** Takes the window's insets; the insets pass on to the children unchanged. */
fun interface InsetsHandler {
    fun handleInsets(insets: WindowInsetsCompat)
}
