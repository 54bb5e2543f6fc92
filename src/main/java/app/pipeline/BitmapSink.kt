/*
 * A one-method callback that is handed each decoded bitmap, which may be null.
 */
package app.pipeline

import android.graphics.Bitmap

/** Where a decoded bitmap goes; it may not keep the bitmap after accept returns. */
fun interface BitmapSink {
    fun accept(bitmap: Bitmap?)
}
