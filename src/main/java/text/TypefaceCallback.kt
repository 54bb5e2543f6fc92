/*
 * Has no failure method, so only a retrieved typeface is reported.
 */
package text

import android.graphics.Typeface

/** Told when a typeface that was asked for has been retrieved. */
interface TypefaceCallback {
    fun onTypefaceRetrieved(typeface: Typeface)
}
