package ads.telemetry;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class WebViewCacheReport extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CACHED_ASSET_SIZE_BYTES_FIELD_NUMBER = 6;
    public static final int CACHE_HIT_FIELD_NUMBER = 5;
    public static final int CACHING_TIME_MS_FIELD_NUMBER = 7;
    private static final WebViewCacheReport DEFAULT_INSTANCE;
    public static final int ERROR_TOKEN_FIELD_NUMBER = 3;
    public static final int ERROR_TYPE_FIELD_NUMBER = 1;
    public static final int LOAD_TIME_MS_FIELD_NUMBER = 4;
    public static final int MANDATORY_FILES_CACHED_FIELD_NUMBER = 9;
    public static final int MANDATORY_FILES_REQUESTED_FIELD_NUMBER = 8;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private int bitField0_;
    private boolean cacheHit_;
    private long cachedAssetSizeBytes_;
    private long cachingTimeMs_;
    private ByteString errorToken_;
    private int errorType_;
    private long loadTimeMs_;
    private int mandatoryFilesCached_;
    private int mandatoryFilesRequested_;
    private String message_;

    public WebViewCacheReport() {
        this.message_ = "";
        this.errorToken_ = ByteString.EMPTY;
    }

    public static void setCacheHit(WebViewCacheReport instance, boolean value) {
        instance.bitField0_ |= 4;
        instance.cacheHit_ = value;
    }

    public static void setCachedAssetSizeBytes(WebViewCacheReport instance, long value) {
        instance.bitField0_ |= 8;
        instance.cachedAssetSizeBytes_ = value;
    }

    public static void setCachingTimeMs(WebViewCacheReport instance, long value) {
        instance.bitField0_ |= 0x10;
        instance.cachingTimeMs_ = value;
    }

    public static void setMandatoryFilesRequested(WebViewCacheReport instance, int value) {
        instance.bitField0_ |= 0x20;
        instance.mandatoryFilesRequested_ = value;
    }

    public static void setMandatoryFilesCached(WebViewCacheReport instance, int value) {
        instance.bitField0_ |= 0x40;
        instance.mandatoryFilesCached_ = value;
    }

    public static void setErrorType(WebViewCacheReport instance, ErrorType value) {
        instance.errorType_ = value.getNumber();
    }

    public static void setMessage(WebViewCacheReport instance, String value) {
        value.getClass();
        instance.message_ = value;
    }

    public static void setErrorToken(WebViewCacheReport instance, ByteString value) {
        instance.bitField0_ |= 1;
        instance.errorToken_ = value;
    }

    public static void setLoadTimeMs(WebViewCacheReport instance, long value) {
        instance.bitField0_ |= 2;
        instance.loadTimeMs_ = value;
    }

    public static MetricsBuilder newBuilder() {
        return (MetricsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bitField0_", "errorType_", "message_", "errorToken_", "loadTimeMs_", "cacheHit_", "cachedAssetSizeBytes_", "cachingTimeMs_", "mandatoryFilesRequested_", "mandatoryFilesCached_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\t\0\u0001\u0001\t\t\0\0\0\u0001\f\u0002\u0208\u0003\u100a\0\u0004\u1002\u0001\u0005\u1007\u0002\u0006\u1002\u0003\u0007\u1002\u0004\b\u1004\u0005\t\u1004\u0006", objArr);
            case 3:
                return new WebViewCacheReport();
            case 4:
                return new MetricsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WebViewCacheReport.class) {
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
        WebViewCacheReport defaultInstance = new WebViewCacheReport();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(WebViewCacheReport.class, defaultInstance);
    }

    private static volatile Parser PARSER;
}
