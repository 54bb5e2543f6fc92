/*
 * Process-wide holder of the thread-local decode buffer factory.
 */
package app.flags

import app.util3.ThreadLocalValueFactory

/** Decode buffers: one 16 KB buffer per thread. */
object BufferPoolHolder {
    @JvmField
    val bufferLocal = ThreadLocalValueFactory(16)
}
