package app.flags

import java.nio.ByteBuffer

/** Decode buffers: one 16 KB buffer per thread. */
object BufferPoolHolder {
    @JvmField
    val valueFactory: ThreadLocal<ByteBuffer> = ThreadLocal.withInitial { ByteBuffer.allocate(16384) }
}
