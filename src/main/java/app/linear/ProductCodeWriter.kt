/*
 * Adapts ZXing's EAN13Writer to BarcodeWriter, translating the app's format number through
 * FormatNames and wrapping the BitMatrix in an EncodedMatrix.
 */
package app.linear

import app.barcode.BarcodeWriter
import app.barcode.FormatNames
import app.matrix.EncodedMatrix
import com.google.zxing.EncodeHintType
import com.google.zxing.oned.EAN13Writer
import java.util.EnumMap

/** Writes EAN-13 product codes at their smallest size, through ZXing. */
class ProductCodeWriter(val kind: Int) : BarcodeWriter {
    /**
     * A width and height of 0 give the code at its minimum size; the hints are cast unchecked to
     * ZXing's map type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun encode(contents: String?, format: Int, hints: EnumMap<*, *>?): EncodedMatrix =
        EncodedMatrix(EAN13Writer().encode(contents, FormatNames.formatOf(format), 0, 0, hints as Map<EncodeHintType, *>?))
}
