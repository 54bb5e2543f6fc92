/*
 * Adapts Fresco's BasePool to five abstract steps. Subclasses say how to allocate, free and
 * measure arrays and how a requested size maps to its bucket, and BasePool's hooks forward to
 * those steps.
 */
package image.pool

import com.facebook.common.memory.MemoryTrimmableRegistry
import com.facebook.imagepipeline.memory.BasePool
import com.facebook.imagepipeline.memory.NoOpPoolStatsTracker
import com.facebook.imagepipeline.memory.PoolParams
import com.facebook.imagepipeline.memory.PoolStatsTracker

/**
 * A pool of arrays in buckets of the sizes that its parameters give: Fresco's base pool, with each
 * step under the app's name. A stats tracker that isn't Fresco's counts nothing.
 */
abstract class ViewAnimationHelper(
    memoryTrimmableRegistry: MemoryTrimmableRegistry,
    poolParams: PoolParams,
    poolStatsTracker: Any,
) : BasePool<Any>(
    memoryTrimmableRegistry,
    poolParams,
    poolStatsTracker as? PoolStatsTracker ?: NoOpPoolStatsTracker.getInstance(),
) {
    public abstract override fun getBucketedSize(i: Int): Int

    abstract fun getRequestedSize(i: Int): Int

    abstract fun getArraySize(o: Any): Int

    abstract fun allocateArray(i: Int): Any

    abstract fun freeArray(o: Any)

    override fun alloc(bucketedSize: Int): Any = allocateArray(bucketedSize)

    override fun free(value: Any) = freeArray(value)

    /**
     * On release, BasePool files a value under the bucket that getArraySize reports, so that size
     * must equal the bucketed size the value was allocated with.
     */
    override fun getBucketedSizeForValue(value: Any): Int = getArraySize(value)

    /**
     * BasePool's byte size for a bucket is whatever getRequestedSize returns for it.
     */
    override fun getSizeInBytes(bucketedSize: Int): Int = getRequestedSize(bucketedSize)
}
