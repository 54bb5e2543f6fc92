/*
 * The base for bitmap-size rules. Subclasses compute the byte size from the target width, height
 * and decode options, while the pool config, bitmap pool and stats listener, any of them null, are
 * held for them.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.util.Pools
import image.pool.BitmapPoolConfig
import stats.PoolStatsListener

/** Works out how many bytes a decoded bitmap takes, for the bitmap pool it decodes into. */
abstract class BitmapSizeCalculator(
    @JvmField val poolConfig: BitmapPoolConfig?,
    @JvmField val bitmapPool: Pools.Pool<Bitmap>?,
    @JvmField val statsListener: PoolStatsListener?,
) {
    abstract fun getBitmapSize(bitmapWidth: Int, bitmapHeight: Int, decodeBitmapOpts: BitmapFactory.Options): Int
}
