/*
 * Turns values passed from JavaScript into ints, longs and bytes. parse converts any Number
 * itself, and the other three hand their work to p.
 */
package app.ads.loader

import android.os.Bundle
import n.o.t.i.f.e.e.p

/** Reads what JavaScript sent: a number (a double or an int) as an int, such as an importance. */
object ImportanceParser {
    /**
     * parse truncates toward zero, so 3.9 gives 3. A null or a value that is not a Number fails
     * the cast and throws.
     */
    @JvmStatic
    fun parse(value: Any?): Int = (value as Number).toInt()

    /** An int from a double or an int; none is 0 (Notifee core's own reading). */
    @JvmStatic
    fun getInt(value: Any?): Int = p.a(value)

    /** A long from a double or a long (Notifee core's own reading). */
    @JvmStatic
    fun getLong(value: Any?): Long = p.b(value)

    /** A bundle's bytes as Notifee stores them. */
    @JvmStatic
    fun bundleToBytes(bundle: Bundle): ByteArray = p.a(bundle)
}
