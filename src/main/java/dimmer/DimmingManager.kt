package dimmer

import android.view.View

/** The view that dims what is behind a sheet. */
class DimmingManager(@JvmField val dimView: View)
