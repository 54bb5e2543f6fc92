/*
 * Tracks whether a field's list is open and mirrors that on the icon's activated state.
 * handleClick flips the flag and refreshes the icon at once. nextAnimator must be assigned before
 * it is read, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.bridge

import android.animation.Animator
import android.view.View

/**
 * Controls a field's end icon: the icon's view, which fades out and back in, showing on the way
 * whether the field's list is open.
 */
class SheetController(@JvmField val iconView: View) {
    /** Whether the field's list is open; the icon shows it once refreshed. */
    @JvmField
    var expanded = false

    /** The fade that follows the one under way. */
    lateinit var nextAnimator: Animator

    /** A tap on the icon opens or closes the list. */
    fun handleClick() {
        expanded = !expanded
        refreshIconState()
    }

    fun refreshIconState() {
        iconView.isActivated = expanded
    }
}
