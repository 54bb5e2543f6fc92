/*
 * Keeps a settable click listener, null until assigned, and a fixed ClickHandler; because
 * ClickHandler is a fun interface, a lambda can supply it.
 */
package screens

import android.content.Context
import android.view.View

/** A view that passes a click on to its listener and then tells its handler that it was clicked. */
class ForwardingClickView(context: Context, @JvmField val clickHandler: ClickHandler) : View(context) {
    @JvmField
    var clickListener: View.OnClickListener? = null

    fun interface ClickHandler {
        fun onClicked()
    }
}
