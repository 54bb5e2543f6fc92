/*
 * Serves animation frames for one animated image through a FrameLoader, scales requested sizes to
 * the image's own size, and counts each frame result in shared statistics. Construction reads the
 * intrinsic size and a per-frame rate from the ComponentHolder. The loader is created lazily by
 * getOrCreateFrameLoader, either fresh or taken from the shared FrameLoaderFactory.cache under
 * cacheKey. getFrame and onSizeChanged both pass through computeTargetSize before asking the
 * loader to load. release and onStop park the loader back in that cache and clear the field, so a
 * later call with the same key picks it up again.
 */
package app.anim

import app.callables.BitmapReference
import app.common.ValuePair
import errors.IllegalStateError
import app.frames.BufferedFrame
import app.frames.CachedFrameLoader
import app.frames.FrameLoader
import app.frames.FrameLoaderFactory
import app.frames.FrameStats
import app.frames.FrameStatus
import app.holder.ComponentHolder
import app.ads.AnimatedDrawableBackend as AnimatedImageInfo
import image.pool.AnimationBackend
import image.pool.BitmapFrameCache
import image.render.BitmapFrameRenderer
import image.size.AudioSampleBuffer
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The nullable s becomes cacheKey, and when it is null the key falls back to this instance's
 * hashCode, so sharing a parked loader across instances relies on passing the same non-null
 * string.
 */
class AnimatedImageBackend(
    s: String?,
    animationInformation: ComponentHolder,
    bitmapFrameRenderer: BitmapFrameRenderer,
    frameLoaderFactory: FrameLoaderFactory,
    scaleToFit: Boolean,
) : AnimationLoader {

    val animationInformation: ComponentHolder
    val bitmapFrameRenderer: BitmapFrameRenderer
    val frameLoaderFactory: FrameLoaderFactory
    val scaleToFit: Boolean
    val cacheKey: String
    val intrinsicWidth: Int
    val intrinsicHeight: Int
    val frameDurationMs: Int
    var nextFrameDelayMs: Int
    /**
     * Used as the key under which getFrame registers this animation in
     * FrameStats.trackedAnimations.
     */
    val frameCallback: FrameCallback
    /**
     * Null until getOrCreateFrameLoader fills it, and set back to null by release.
     */
    var frameLoader: FrameLoader? = null

    init {
        this.animationInformation = animationInformation
        this.bitmapFrameRenderer = bitmapFrameRenderer
        this.frameLoaderFactory = frameLoaderFactory
        this.scaleToFit = scaleToFit
        this.cacheKey = s ?: hashCode().toString()
        // Both intrinsic sizes come from casting imageData to AnimatedImageInfo, so any other
        // imageData type throws ClassCastException here.
        this.intrinsicWidth = (animationInformation.imageData as AnimatedImageInfo).image.getWidth()
        this.intrinsicHeight = (animationInformation.imageData as AnimatedImageInfo).image.getHeight()
        // This is integer division. A duration of 2000 over 20 frames gives 100 per frame, and
        // 1000 / 100 = 10. A duration smaller than the frame count counts as 1 per frame.
        val durationMs = TimeUnit.SECONDS.toMillis(1L) /
            ((animationInformation.imageData as AnimatedImageInfo).duration / animationInformation.getFrameCount()).coerceAtLeast(1)
        // The quotient drops to 0 when the per-frame value exceeds 1000, as with a duration of
        // 30000 over 10 frames (3000 per frame, 1000 / 3000 = 0), so it is raised to 1.
        this.frameDurationMs = (if (durationMs < 1L) 1L else durationMs).toInt()
        this.nextFrameDelayMs = this.frameDurationMs
        this.frameCallback = FrameCallback(this)
    }

    /**
     * Calls getOrCreateFrameLoader rather than reading the field, so even when no loader existed
     * yet, a new one is built and parked in the shared cache with the current time under cacheKey.
     */
    override fun release() {
        val loader = getOrCreateFrameLoader()
        if (loader != null) {
            val key = this.cacheKey
            FrameLoaderFactory.cache.put(key, CachedFrameLoader(loader, Date()))
        }
        this.frameLoader = null
    }

    /**
     * Does nothing, because this backend loads frames on demand from getFrame and onSizeChanged
     * instead of scheduling prefetch jobs.
     */
    override fun prepareFrames(
        bitmapFramePreparer: Provider2,
        bitmapFrameCache: BitmapFrameCache,
        animationBackend: AnimationBackend,
        i: Int,
    ) {
    }

    override fun onSizeChanged(i: Int, i2: Int) {
        // Nonpositive requested or intrinsic sizes are ignored, so nothing is loaded for an
        // unmeasured view or an image without dimensions.
        if (i > 0 && i2 > 0 && this.intrinsicWidth > 0 && this.intrinsicHeight > 0) {
            val size = computeTargetSize(i, i2)
            val loader = getOrCreateFrameLoader()
            if (loader != null) {
                loader.loadFrames(size.width, size.height)
            }
        }
    }

    override fun onStop() {
        getOrCreateFrameLoader()
        release()
    }

    /**
     * i is the frame number, and i2 and i3 are the requested width and height. The frame number is
     * first mapped to a buffer index through frameIndices. A buffered, still-valid frame is
     * returned as a cloned reference; otherwise the loader decodes the frame.
     */
    override fun getFrame(i: Int, i2: Int, i3: Int): BitmapReference? {
        val size = computeTargetSize(i2, i3)
        val loader = getOrCreateFrameLoader()
        val result: ValuePair?
        if (loader != null) {
            val width = size.width
            val height = size.height
            val index = (loader.frameIndices as Map<Any?, Any?>)[i] as Int?
            if (index != null) {
                loader.currentIndex = index
                var frame = loader.frameBuffer.get(index) as BufferedFrame?
                if (frame == null || frame.invalidated || !frame.bitmapRef.isValid()) {
                    frame = null
                }
                if (frame != null) {
                    val wrapper = loader.indexWrapper
                    val start = loader.windowStart
                    // end is the last buffered slot, wrapped into the buffer. With start 8,
                    // windowSize 4 and a modulus of 10, end is 12 wrapped to 2, so the else branch
                    // accepts 8 up to status, or 0 to 2.
                    val end = wrapper.wrapIndex(loader.windowSize + start)
                    // the buffered range may wrap around past the last frame
                    val inWindow = if (start < end) {
                        start <= index && index <= end
                    } else {
                        start <= index && index <= wrapper.status || index >= 0 && index <= end
                    }
                    // A hit inside the window asks the loader to load frames at the target size
                    // before the buffered frame is returned.
                    if (inWindow) {
                        loader.loadFrames(width, height)
                    }
                    result = ValuePair(frame.bitmapRef.clone(), FrameStatus.SUCCESS)
                } else {
                    loader.loadFrames(width, height)
                    // With no usable buffered frame, frames are loaded at the target size and then
                    // this index is decoded directly.
                    result = loader.loadFrame(index)
                }
            } else {
                // A frame number with no buffer mapping is passed to loadFrame as it is.
                result = loader.loadFrame(i)
            }
        } else {
            result = null
        }
        if (result != null) {
            val anim = this.frameCallback
            val tracker = FrameStats.trackedAnimations
            if (!tracker.contains(anim)) {
                // Each FrameCallback is registered only once, with 20 percent of its size
                // truncated, so a size of 100 stores 20.
                tracker.put(anim, (anim.size * 0.2f).toInt())
            }
            val status = result.second as FrameStatus
            // Each status ordinal from 0 to 2 increments its own shared counter, and any other
            // ordinal throws IllegalStateError.
            when (status.ordinal) {
                0 -> FrameStats.firstKindCount.incrementAndGet()
                1 -> FrameStats.secondKindCount.incrementAndGet()
                2 -> FrameStats.thirdKindCount.incrementAndGet()
                else -> {
                    throw IllegalStateError(0)
                }
            }
        }
        return if (result != null) result.first as BitmapReference else null
    }

    fun getOrCreateFrameLoader(): FrameLoader? {
        if (this.frameLoader == null) {
            val factory = this.frameLoaderFactory
            val cache = FrameLoaderFactory.cache
            // reuse a loader parked under the same cache key, if there is one
            val cached = synchronized(cache) {
                val entry = cache.get(this.cacheKey) as CachedFrameLoader?
                if (entry != null) {
                    cache.remove(this.cacheKey)
                }
                entry
            }
            this.frameLoader =
                if (cached != null) {
                    cached.frameLoader
                } else {
                    // A fresh loader receives a new StatusHolder built from the factory's
                    // bufferLength with kind 1.
                    FrameLoader(
                        factory.loaderContext,
                        this.bitmapFrameRenderer,
                        StatusHolder(factory.bufferLength, 1),
                        this.animationInformation,
                        factory.loaderConfig,
                    )
                }
        }
        return this.frameLoader
    }

    /**
     * Returns the intrinsic size unless scaleToFit is set and the request is smaller in either
     * dimension, so the image is never scaled up. When the requested height is the larger side,
     * the height is fitted; otherwise, including ties, the width is fitted. The fitted side is
     * capped at the intrinsic size, and the other side follows the aspect ratio, truncated. For
     * example, intrinsic 400x200 (ratio 2.0) with a request of 300x150 fits width 300 and gives
     * height 150.
     */
    fun computeTargetSize(i: Int, i2: Int): AudioSampleBuffer {
        var computedWidth = this.intrinsicWidth
        var computedHeight = this.intrinsicHeight
        if (!this.scaleToFit) {
            return AudioSampleBuffer(computedWidth, computedHeight)
        }
        if (i < this.intrinsicWidth || i2 < this.intrinsicHeight) {
            val ratio = this.intrinsicWidth.toDouble() / this.intrinsicHeight
            if (i2 > i) {
                var targetHeight = i2
                if (targetHeight > this.intrinsicHeight) {
                    targetHeight = this.intrinsicHeight
                }
                computedWidth = (targetHeight * ratio).toInt()
                computedHeight = targetHeight
            } else {
                var targetWidth = i
                if (targetWidth > this.intrinsicWidth) {
                    targetWidth = this.intrinsicWidth
                }
                computedHeight = (targetWidth / ratio).toInt()
                computedWidth = targetWidth
            }
        }
        return AudioSampleBuffer(computedWidth, computedHeight)
    }
}
