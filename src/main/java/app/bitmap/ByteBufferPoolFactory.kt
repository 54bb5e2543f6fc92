/*
 * Builds a thread-safe ByteBuffer pool whose capacity comes from the image pool config, and fills
 * it to that capacity up front with 16384-byte heap buffers.
 */
package app.bitmap

import app.flags.BufferPoolHolder

import app.tasks.PoolFactory

import androidx.core.util.Pools

import image.pool.ImagePoolContext

import java.nio.ByteBuffer

object ByteBufferPoolFactory {

    @JvmStatic
    fun createBufferPool(poolFactory: PoolFactory): Pools.Pool<ByteBuffer> {
        // The context must be an ImagePoolContext, or the cast throws ClassCastException.
        val implicitPool = (poolFactory.context as ImagePoolContext).config
        val maxPoolSize = implicitPool.maxPoolSize
        val pool = Pools.SynchronizedPool<ByteBuffer>(maxPoolSize)

        for(util in 0 until maxPoolSize) {
            // reads the shared holder before each allocation
            BufferPoolHolder.bufferLocal
            pool.release(ByteBuffer.allocate(16384))
        }

        return pool
    }
}
