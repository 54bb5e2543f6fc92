package image.pool

import com.facebook.imagepipeline.memory.BasePool.InvalidSizeException
import com.facebook.imagepipeline.memory.PoolParams

open class ByteArrayPool(
    memoryTrimmableRegistry: com.facebook.common.memory.MemoryTrimmableRegistry,
    poolParams: PoolParams,
    poolStatsTracker: SharedHelper
) : ViewAnimationHelper(
    memoryTrimmableRegistry,
    poolParams,
    poolStatsTracker,
) {
  // Bucket sizes are the keys of the configured sparse array, or none at all.
  @JvmField
  val bucketSizes = poolParams.bucketSizes?.let { sparse ->
    IntArray(sparse.size()) { sparse.keyAt(it) }
  } ?: IntArray(0)

  /**
   * Returns the first bucket, in array order, that can hold i.
   */
  override fun getBucketedSize(i: Int): Int {
    // Zero and negative sizes are rejected before any bucket is tried.
    if (i <= 0) {
      throw InvalidSizeException(i)
    }

    for (bucketSize in bucketSizes) {
      if (bucketSize >= i) {
        return bucketSize
      }
    }
    // With no bucket large enough, or no buckets at all, the exact requested size is used.
    return i
  }

  override fun getRequestedSize(i: Int): Int = i

  override fun getArraySize(o: Any): Int {
    return (o as ByteArray).size
  }

  override fun allocateArray(i: Int): Any {
    return ByteArray(i)
  }

  override fun freeArray(o: Any) {
    // Nothing to release; the array is left to the garbage collector.
  }
}
