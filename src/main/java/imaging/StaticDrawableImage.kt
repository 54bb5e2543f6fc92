package imaging

import android.graphics.drawable.Drawable

/** An image of one drawable, which may be missing. */
class StaticDrawableImage(@JvmField val drawable: Drawable?) : DrawableImage
