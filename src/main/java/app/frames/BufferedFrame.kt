/*
 * Pairs a prerendered bitmap reference with an invalidation flag that is volatile, so other
 * threads see its changes.
 */
package app.frames

import app.callables.BitmapReference

/** A frame rendered ahead; invalidated once the buffer has let it go. */
class BufferedFrame(val bitmapRef: BitmapReference) {
    @Volatile
    var invalidated = false
}
