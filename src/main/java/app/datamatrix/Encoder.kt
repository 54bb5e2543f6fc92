/*
 * The contract for a Data Matrix mode that encodes from the context's current position onward.
 */
package app.datamatrix

/** One of Data Matrix's encodation modes: encodes from the context's position on. */
interface Encoder {
    fun encode(context: EncoderContext)
}
