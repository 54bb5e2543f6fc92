/*
 * Builds a CacheLoadInfo message. Each setter first calls copyOnWrite, then hands the value to the
 * matching static setter on CacheLoadInfo. That setter stores the field and ORs in its presence
 * bit.
 */
package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CacheLoadInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setCacheHit(boolean cacheHit) {
        // This copy must happen before the write, so a message already returned by build() stays
        // unchanged.
        copyOnWrite();
        CacheLoadInfo.setCacheHit((CacheLoadInfo) this.instance, cacheHit);
    }

    public final void setCachedAssetSizeBytes(long cachedAssetSizeBytes) {
        copyOnWrite();
        CacheLoadInfo.setCachedAssetSizeBytes((CacheLoadInfo) this.instance, cachedAssetSizeBytes);
    }

    public final void setCachingTimeMs(long cachingTimeMs) {
        copyOnWrite();
        CacheLoadInfo.setCachingTimeMs((CacheLoadInfo) this.instance, cachingTimeMs);
    }

    public final void setLoadTimeMs(long loadTimeMs) {
        copyOnWrite();
        CacheLoadInfo.setLoadTimeMs((CacheLoadInfo) this.instance, loadTimeMs);
    }

    public final void setMandatoryFilesRequested(int mandatoryFilesRequested) {
        copyOnWrite();
        // Sets presence bit 0x10, so the field is serialized even when the value is 0.
        CacheLoadInfo.setMandatoryFilesRequested((CacheLoadInfo) this.instance, mandatoryFilesRequested);
    }

    /**
     * CacheLoadInfo.dynamicMethod passes its default instance here when a builder is requested.
     */
    public CacheLoadInfoBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
