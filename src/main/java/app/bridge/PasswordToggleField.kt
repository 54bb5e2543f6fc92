/*
 * Keeps the toggle icon's activated state in step with the field. Any transformation other than a
 * PasswordTransformationMethod, including none, counts as plain text and activates the icon.
 */
package app.bridge

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

/** A password field with a toggle icon, which is checked while the password shows as plain text. */
class PasswordToggleField(@JvmField val editText: EditText, @JvmField val iconView: View) {
    fun refreshIconState() {
        iconView.isActivated = editText.transformationMethod !is PasswordTransformationMethod
    }
}
