/*
 * Wraps a ZXing BitMatrix and exposes its width and an on/off lookup for each module at column x
 * and row y.
 */
package app.matrix

import com.google.zxing.common.BitMatrix

/** An encoded barcode: its modules, on or off. */
class EncodedMatrix(@JvmField val bits: BitMatrix) {
    val width: Int get() = bits.width

    fun isSet(x: Int, y: Int): Boolean = bits.get(x, y)
}
