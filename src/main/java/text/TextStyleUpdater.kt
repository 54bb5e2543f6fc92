/*
 * Whether refresh's force flag follows applyTypeface's result is left to implementers.
 */
package text

import android.graphics.Typeface

/** Text drawn in a typeface: it takes a new one (true when it changed) and then redraws. */
interface TextStyleUpdater {
    fun applyTypeface(typeface: Typeface): Boolean

    fun refresh(force: Boolean)
}
