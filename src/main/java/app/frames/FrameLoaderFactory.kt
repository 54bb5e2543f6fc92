/*
 * Holds the settings for building frame loaders, plus one process-wide concurrent cache of parked
 * loaders that every factory instance shares by string key.
 */
package app.frames

import android.content.Context
import android.graphics.Bitmap
import java.util.concurrent.ConcurrentHashMap

/**
 * What the frame loaders of animated images are made with: bufferLength frames rendered ahead, in
 * loaderConfig. Loaders that a backend lets go are parked in cache under its key.
 */
class FrameLoaderFactory(val loaderContext: Context, val bufferLength: Int, val loaderConfig: Bitmap.Config) {
    companion object {
        @JvmField
        val cache = ConcurrentHashMap<String, CachedFrameLoader>()
    }
}
