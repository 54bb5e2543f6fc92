/*
 * Callback receiving a font request's typeface, which may be null.
 */
package app.font

import android.graphics.Typeface

/** Told the typeface that a font request produced. */
interface FontCallback {
    fun applyTypeface(typeface: Typeface?)
}
