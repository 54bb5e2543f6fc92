/*
 * The host list is public and mutable, starts empty and is not synchronized.
 */
package screens

import android.content.Context
import android.widget.FrameLayout

/** A native stack of screens, the hosts of its screens in order. */
open class ScreenStack(context: Context) : FrameLayout(context) {
    @JvmField
    val screenFragments = ArrayList<ScreenHost>()
}
