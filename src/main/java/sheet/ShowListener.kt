/*
 * Moves the presenter's state to PRESENTED whenever the dialog reports that it is shown, whichever
 * dialog that is.
 */
package sheet

import android.content.DialogInterface
import app.billing.override.OverlayPresenter

/** Marks a sheet presented once its dialog shows. */
class ShowListener(private val presenter: OverlayPresenter) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        presenter.state = PresentationState.PRESENTED
    }
}
