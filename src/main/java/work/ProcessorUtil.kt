/*
 * Decodes work data; toInt truncates, so a stored 2.9 gives 2 and a String gives 0.
 */
package work

import android.os.Bundle
import android.os.Parcel

/** Reads what a notification's work data stores. */
object ProcessorUtil {
    /** The bundle that [bytes] hold, as Parcel.marshall wrote it. */
    @JvmStatic
    fun toBundle(bytes: ByteArray): Bundle {
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end, so it is rewound before reading.
            parcel.setDataPosition(0)
            return parcel.readBundle(ProcessorUtil::class.java.classLoader) ?: Bundle()
        } finally {
            // Runs even when reading throws, so the parcel is always recycled.
            parcel.recycle()
        }
    }

    /** A stored number as an int; anything else is 0. */
    @JvmStatic
    fun toInt(value: Any?): Int = (value as? Number)?.toInt() ?: 0
}
