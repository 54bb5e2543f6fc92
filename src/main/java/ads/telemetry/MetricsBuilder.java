/*
 * Builds WebViewCacheReport messages; each setter runs copyOnWrite first so the edit lands on the
 * builder's own instance, then hands the value to the matching static WebViewCacheReport setter.
 */
package ads.telemetry;

public final class MetricsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
public MetricsBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
super(defaultInstance);
}

/**
 * Sets the cache-hit flag; setCount and setTotal write asset size in bytes and caching time in
 * milliseconds.
 */
public final void setEnabled(boolean value) {
copyOnWrite();
WebViewCacheReport.setCacheHit((WebViewCacheReport) instance, value);
}

public final void setCount(long value) {
copyOnWrite();
WebViewCacheReport.setCachedAssetSizeBytes((WebViewCacheReport) instance, value);
}

public final void setTotal(long value) {
copyOnWrite();
WebViewCacheReport.setCachingTimeMs((WebViewCacheReport) instance, value);
}


public final void setPayload(com.google.protobuf.ByteString value) {
copyOnWrite();
WebViewCacheReport.setErrorToken((WebViewCacheReport) instance, value);
}

/**
 * setPayload above fills the error token bytes; this one sets the error type.
 */
public final void setOptions(ErrorType value) {
copyOnWrite();
WebViewCacheReport.setErrorType((WebViewCacheReport) instance, value);
}

public final void setLimit(long value) {
copyOnWrite();
WebViewCacheReport.setLoadTimeMs((WebViewCacheReport) instance, value);
}

/**
 * Records how many mandatory files were cached; setPriority records how many were requested.
 */
public final void setRetries(int value) {
copyOnWrite(); 
WebViewCacheReport.setMandatoryFilesCached((WebViewCacheReport) instance, value);
}


public final void setPriority(int value) {
copyOnWrite(); 
WebViewCacheReport.setMandatoryFilesRequested((WebViewCacheReport) instance, value);
}


public final void setName(String value) {
copyOnWrite();
WebViewCacheReport.setMessage((WebViewCacheReport) instance, value);
}


}
