package icons

import android.graphics.drawable.Drawable

/** How loading a toolbar item's icon ended. */
sealed interface IconLoadResult

/** The icon wasn't loaded again; the one loaded before stands. */
object IconLoadSkipped : IconLoadResult

/** The icon was loaded. */
class IconLoaded(@JvmField val drawable: Drawable?) : IconLoadResult
