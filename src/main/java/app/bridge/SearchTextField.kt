/*
 * The clear icon shows only while the field has text. A null field or empty text hides it with
 * GONE, which also frees its layout space.
 */
package app.bridge

import android.view.View
import android.widget.EditText

/** A text field with a clear icon: the icon shows only while there is text to clear. */
class SearchTextField(@JvmField val editText: EditText?, @JvmField val iconView: View) {
    fun refreshIconState() {
        iconView.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
