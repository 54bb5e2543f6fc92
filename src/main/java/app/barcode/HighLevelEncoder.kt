/*
 * Reaches ZXing's non-public Data Matrix HighLevelEncoder statics through HiddenMembers, by
 * reflection.
 */
package app.barcode

import app.util.HiddenMembers

/** Data Matrix's mode choice and its error for a character that no mode encodes: ZXing's own. */
object HighLevelEncoder {
    /**
     * The class is looked up once, when this object is first used, and both calls share it.
     */
    private val zxing = HiddenMembers.type("com.google.zxing.datamatrix.encoder.HighLevelEncoder")

    /** The mode that encodes msg from startpos on in the fewest codewords, from currentMode. */
    @JvmStatic
    fun lookAheadTest(msg: CharSequence, startpos: Int, currentMode: Int): Int =
        HiddenMembers.call(zxing, "lookAheadTest", msg, startpos, currentMode) as Int

    @JvmStatic
    fun illegalCharacter(c: Char) {
        HiddenMembers.call(zxing, "illegalCharacter", c)
    }
}
