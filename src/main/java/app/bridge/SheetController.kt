package app.bridge

import android.view.View

/** Controls a field's end icon: the icon's view, which fades in and out. */
class SheetController(@JvmField val iconView: View)
