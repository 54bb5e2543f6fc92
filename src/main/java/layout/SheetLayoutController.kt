package layout

import com.google.android.material.bottomsheet.BottomSheetDialog
import dimmer.DimmingManager

/** Lays a sheet's dialog and dim out again: its layout step runs the presenter's update. */
class SheetLayoutController(
    @JvmField val dialog: BottomSheetDialog,
    @JvmField val dimmingManager: DimmingManager,
    @JvmField val doLayout: Runnable,
) {
    fun layout() = doLayout.run()
}
