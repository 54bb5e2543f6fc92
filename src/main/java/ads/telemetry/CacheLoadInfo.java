package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CacheLoadInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CACHED_ASSET_SIZE_BYTES_FIELD_NUMBER = 3;
    public static final int CACHE_HIT_FIELD_NUMBER = 2;
    public static final int CACHING_TIME_MS_FIELD_NUMBER = 4;
    private static final CacheLoadInfo DEFAULT_INSTANCE;
    public static final int LOAD_TIME_MS_FIELD_NUMBER = 1;
    public static final int MANDATORY_FILES_REQUESTED_FIELD_NUMBER = 5;
    private int bitField0_;
    private boolean cacheHit_;
    private long cachedAssetSizeBytes_;
    private long cachingTimeMs_;
    private long loadTimeMs_;
    private int mandatoryFilesRequested_;

    public CacheLoadInfo() {}

    public static void setLoadTimeMs(CacheLoadInfo instance, long value) {
        instance.bitField0_ |= 1;
        instance.loadTimeMs_ = value;
    }

    public static void setCacheHit(CacheLoadInfo instance, boolean value) {
        instance.bitField0_ |= 2;
        instance.cacheHit_ = value;
    }

    public static void setCachedAssetSizeBytes(CacheLoadInfo instance, long value) {
        instance.bitField0_ |= 4;
        instance.cachedAssetSizeBytes_ = value;
    }

    public static void setCachingTimeMs(CacheLoadInfo instance, long value) {
        instance.bitField0_ |= 8;
        instance.cachingTimeMs_ = value;
    }

    public static void setMandatoryFilesRequested(CacheLoadInfo instance, int value) {
        instance.bitField0_ |= 0x10;
        instance.mandatoryFilesRequested_ = value;
    }

    public static CacheLoadInfoBuilder newBuilder() {
        return (CacheLoadInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\u1002\0\u0002\u1007\u0001\u0003\u1002\u0002\u0004\u1002\u0003\u0005\u1004\u0004", new Object[]{"bitField0_", "loadTimeMs_", "cacheHit_", "cachedAssetSizeBytes_", "cachingTimeMs_", "mandatoryFilesRequested_"});
            case 3:
                return new CacheLoadInfo();
            case 4:
                return new CacheLoadInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CacheLoadInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        CacheLoadInfo defaultInstance = new CacheLoadInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CacheLoadInfo.class, defaultInstance);
    }

    private static volatile Parser PARSER;
}
