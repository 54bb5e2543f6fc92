/*
 * A single-method callback through which a bitmap, possibly null, is delivered.
 */
package app.callback

/** Takes a delivered bitmap. */
interface ValueConsumer {
    fun deliverBitmap(value: Any?)
}
