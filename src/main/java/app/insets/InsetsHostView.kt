/*
 * A ViewGroup that, on attach, hands its window insets to WindowInsetsDispatcher kind 0.
 */
package app.insets

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.facebook.react.uimanager.StateWrapper
import com.facebook.react.uimanager.ThemedReactContext

class InsetsHostView(
    val reactContext: ThemedReactContext,
) : ViewGroup(reactContext) {
    /**
     * Checked by dispatcher kind 0; while null, insets go through the native modules queue thread.
     */
    internal var stateWrapper: StateWrapper? = null

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        // Children are not laid out by this view.
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewCompat.setOnApplyWindowInsetsListener(this, WindowInsetsDispatcher(this, 0))
        // Asks for a fresh dispatch so the new listener sees the current insets.
        requestApplyInsets()
    }
}
