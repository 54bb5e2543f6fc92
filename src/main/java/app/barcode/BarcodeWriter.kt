/*
 * Declares how text is encoded into an EncodedMatrix, with the format given as FormatNames'
 * 1-based number and with optional hints.
 */
package app.barcode

import app.matrix.EncodedMatrix
import java.util.EnumMap

/** Encodes text as a barcode of a format, numbered as [FormatNames] names them. */
interface BarcodeWriter {
    fun encode(contents: String?, format: Int, hints: EnumMap<*, *>?): EncodedMatrix
}
