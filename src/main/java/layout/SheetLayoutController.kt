package layout

import com.google.android.material.bottomsheet.BottomSheetDialog
import dimmer.DimmingManager

/** A sheet's dialog and dim, and the step that lays them out again (the presenter's update). */
class SheetLayoutController(
    @JvmField val dialog: BottomSheetDialog,
    @JvmField val dimmingManager: DimmingManager,
    @JvmField val doLayout: Runnable,
)
