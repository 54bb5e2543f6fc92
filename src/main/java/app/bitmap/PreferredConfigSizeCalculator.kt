/*
 * Computes a bitmap's byte size from the decode options' requested inPreferredConfig, for the
 * shared BitmapSizeCalculator logic.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.util.Pools

import com.facebook.imageutils.BitmapUtil

import image.pool.BitmapPoolConfig

import stats.PoolStatsListener

class PreferredConfigSizeCalculator(poolConfig: BitmapPoolConfig?, bitmapPool: Pools.Pool<Bitmap>?, statsListener: PoolStatsListener?) : BitmapSizeCalculator(poolConfig, bitmapPool, statsListener) {
    override fun getBitmapSize(bitmapWidth: Int, bitmapHeight: Int, decodeBitmapOpts: BitmapFactory.Options): Int {
        val inPreferredConfig: Bitmap.Config? = decodeBitmapOpts.inPreferredConfig
        // Unlike the outConfig variant, there is no fallback: a null inPreferredConfig throws
        // IllegalStateException before any size is computed.
        inPreferredConfig ?: error("Required value was null.")
        return BitmapUtil.getSizeInByteForBitmap(bitmapWidth, bitmapHeight, inPreferredConfig)
    }
}
