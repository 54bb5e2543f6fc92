/*
 * Static helpers that each forward one configuration call to an Android UrlRequest.Builder,
 * UploadDataSink or ActivityOptions, so callers can set priority, executor handling, upload body,
 * headers, method and background start mode in one place.
 */
package app.net;

import android.app.ActivityOptions;
import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class UrlRequestUtil {

    /**
     * Sets the highest request priority.
     */
    public static UrlRequest.Builder setHighestPriority(UrlRequest.Builder builder) {
        return builder.setPriority(UrlRequest.REQUEST_PRIORITY_HIGHEST);
    }

    public static UrlRequest.Builder enableDirectExecutor(UrlRequest.Builder builder) {
        // Permits an executor that runs callbacks inline on the calling thread.
        return builder.setDirectExecutorAllowed(true);
    }

    public static void setUploadProvider(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }

    public static void addHeader(UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }

    public static void addRangeHeader(UrlRequest.Builder builder, String range) {
        // The range string is passed unchanged, so callers supply the full header value, such as
        // bytes=0-99.
        builder.addHeader("Range", range);
    }

    public static void setHttpMethod(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }

    public static void markReadSucceeded(UploadDataSink uploadDataSink) {
        // Reports a successful read with finalChunk set to false, meaning more data may follow.
        uploadDataSink.onReadSucceeded(false);
    }

    public static void setBackgroundStartMode(ActivityOptions activityOptions, int mode) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(mode);
    }
}
