/*
 * Maps 1-based numbers to ZXing BarcodeFormat entries. Out of range, nameOf falls back to text
 * such as "format 0", while formatOf throws IllegalArgumentException.
 */
package app.barcode

import com.google.zxing.BarcodeFormat

/** Barcode formats by number: 1 for the first of ZXing's formats, and so on in its order. */
object FormatNames {
    @JvmStatic
    fun nameOf(format: Int): String = BarcodeFormat.entries.getOrNull(format - 1)?.name ?: "format $format"

    @JvmStatic
    fun formatOf(format: Int): BarcodeFormat =
        BarcodeFormat.entries.getOrNull(format - 1) ?: throw IllegalArgumentException("No barcode format $format")
}
