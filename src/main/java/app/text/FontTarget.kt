/*
 * updateTypeface reports whether the typeface changed; refresh takes a layout flag.
 */
package app.text

import android.graphics.Typeface

/** Text that shows in a typeface: whether a new one changed it, and a redraw. */
interface FontTarget {
    fun updateTypeface(typeface: Typeface?): Boolean

    fun refresh(layout: Boolean)
}
