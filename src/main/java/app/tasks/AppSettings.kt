/*
 * Keeps a code and a message privately and turns them into the consent SDK's FormError.
 */
package app.tasks

import com.google.android.ump.FormError

/** A consent form's failure: its code and what went wrong. */
class AppSettings(private val code: Int, private val message: String) {
    fun toError() = FormError(code, message)
}
