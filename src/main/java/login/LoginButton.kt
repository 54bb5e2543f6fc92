/*
 * A bare View subclass whose only logic turns permissions into a sorted array.
 */
package login

import android.content.Context
import android.view.View
import com.facebook.react.uimanager.events.EventDispatcher

/** The login button that React Native shows; its login results go out through [dispatcher]. */
class LoginButton(context: Context, @JvmField val dispatcher: EventDispatcher) : View(context) {
    /**
     * Permissions are sorted in natural order, so {publish, email} becomes [email, publish]; null
     * gives an empty array, never null.
     */
    companion object {
        /** The permissions as an array for JavaScript; none when there are none. */
        @JvmStatic
        fun permissionsArray(button: LoginButton, permissions: Set<String>?): Array<Any?> =
            permissions?.sorted()?.toTypedArray<Any?>() ?: emptyArray()
    }
}
