/*
 * Set the insets, then call update: it copies them into top and bottom padding, keeping the
 * horizontal padding.
 */
package systembars

import android.view.View

/** Keeps a view clear of the status bar (top) and the navigation bar (bottom). */
open class SystemBarInsets(val view: View) {
    var topInset = 0
    var bottomInset = 0

    fun update() {
        view.setPadding(view.paddingLeft, topInset, view.paddingRight, bottomInset)
    }
}
