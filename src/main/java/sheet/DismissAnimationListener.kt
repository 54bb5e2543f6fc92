/*
 * Finishes a sheet's dismissal once its animation ends, by changing the presenter's shared
 * animator, dialog and state fields.
 */
package sheet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Dialog
import app.billing.override.OverlayPresenter
import callbacks.NativeDismissHandler

/**
 * Ends a sheet's dismiss animation (kind 1): when it is still the presenter's animation, the
 * dialog is dismissed, the sheet is dismissed and its handler is told.
 */
class DismissAnimationListener(
    private val presenter: OverlayPresenter,
    private val animation: AnimatorSet,
    private val kind: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        // An identity check: if another animation has replaced this one on the presenter, this end
        // is stale and nothing changes.
        if (presenter.animator !== animation) return
        // Cleared before the dismissal, so a second end of the same set returns at the check
        // above.
        presenter.animator = null
        (presenter.dialog as Dialog).dismiss()
        presenter.state = PresentationState.DISMISSED
        (presenter.dismissCallback as NativeDismissHandler?)?.onNativeDismiss()
    }
}
