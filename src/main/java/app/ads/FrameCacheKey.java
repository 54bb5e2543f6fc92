/*
 * Identifies one frame of a cached image by pairing the image's cache key with a frame index, so
 * each frame can be stored and looked up as its own entry in a cache keyed by CacheKey.
 */
package app.ads;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Objects;

public final class FrameCacheKey implements CacheKey {
    public final CacheKey imageCacheKey;
    public final int frameIndex;

    public FrameCacheKey(CacheKey imageCacheKey, int frameIndex) {
        this.imageCacheKey = imageCacheKey;
        this.frameIndex = frameIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FrameCacheKey)) {
            return false;
        }
        FrameCacheKey frameCacheKey = (FrameCacheKey) obj;
        // Keys match only when both the frame index and the wrapped image key are equal.
        if (this.frameIndex != frameCacheKey.frameIndex || !this.imageCacheKey.equals(frameCacheKey.imageCacheKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the image key hash with the frame index, e.g. image hash 2 and frame 3 gives
        // 2*1013+3 = 2029, so frames of one image get distinct hashes.
        return (this.imageCacheKey.hashCode() * 1013) + this.frameIndex;
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("imageCacheKey", this.imageCacheKey);
        helper.add("frameIndex", this.frameIndex);
        return helper.toString();
    }

    @Override
    public final String getUriString() {
        // A frame key reports no URI string of its own; URI matching goes through containsUri
        // instead.
        return null;
    }

    @Override
    public final boolean containsUri(Uri uri) {
        // Delegates to the image key, so a URI that matches the image also matches each of its
        // frame keys.
        return this.imageCacheKey.containsUri(uri);
    }

    @Override
    public final boolean isResourceIdForDebugging() {
        return false;
    }
}
