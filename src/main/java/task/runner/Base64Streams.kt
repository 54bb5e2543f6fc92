/*
 * Streams an InputStream through an unwrapped Base64 encoding stream into an in-memory buffer and
 * returns the buffered text.
 */
package task.runner

import android.util.Base64
import android.util.Base64OutputStream

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

object Base64Streams {
    // Reads the whole stream and returns its contents Base64-encoded without line breaks.
    @JvmStatic
    @Throws(IOException::class)
    fun readBase64(source: InputStream): String {
        val bytes = ByteArrayOutputStream()
        val encoder = Base64OutputStream(bytes, Base64.NO_WRAP)
        val buffer = ByteArray(8192)
        var length: Int
        try {
            while (source.read(buffer).also { length = it } > -1) {
                encoder.write(buffer, 0, length)
            }
        } finally {
            try {
                // Closing the encoder flushes the last partial 3-byte group with its padding, so
                // the result is complete only after this; 4 input bytes give 8 characters ending
                // in ==.
                encoder.close()
            } catch (_: IOException) {
            }
        }
        return bytes.toString()
    }
}
