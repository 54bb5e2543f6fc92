/*
 * Holds inclusive start and end offsets; the shared pattern is compiled once, on first access, and
 * splits on a hyphen, slash or space.
 */
package range

import java.util.regex.Pattern

/** A range of bytes from start to end, both included; end Int.MAX_VALUE is open. */
class ByteRange(@JvmField val start: Int, @JvmField val end: Int) {
    companion object {
        /** Splits a Content-Range header ("bytes 100-199/200") into its four parts. */
        @JvmField
        val rangePattern: Lazy<Pattern> = lazy { Pattern.compile("[-/ ]") }
    }
}
