/*
 * Computes a bitmap's byte size from the decoder's reported outConfig, for the shared
 * BitmapSizeCalculator logic.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.util.Pools

import com.facebook.imageutils.BitmapUtil

import image.pool.BitmapPoolConfig

import stats.PoolStatsListener

class OutConfigSizeCalculator(poolConfig: BitmapPoolConfig?, bitmapPool: Pools.Pool<Bitmap>?, statsListener: PoolStatsListener?) : BitmapSizeCalculator(poolConfig, bitmapPool, statsListener) {
    override fun getBitmapSize(bitmapWidth: Int, bitmapHeight: Int, decodeBitmapOpts: BitmapFactory.Options): Int {
        var config: Bitmap.Config? = decodeBitmapOpts.outConfig
        // When the decoder leaves outConfig null, ARGB_8888 is assumed, so a 100x100 image counts
        // as 40000 bytes.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888
        }
        return BitmapUtil.getSizeInByteForBitmap(bitmapWidth, bitmapHeight, config)
    }
}
