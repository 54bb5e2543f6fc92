// Stand-in for an obfuscated class of Play services' measurement client (analytics SDK): receives
// one result from the measurement service; the reader waits for it up to a timeout.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class X2_2 {
    private final CountDownLatch received = new CountDownLatch(1);
    private volatile Bundle result;

    public void put(Bundle result) {
        this.result = result;
        received.countDown();
    }

    /** The result, or null when none came within the timeout. */
    public Bundle k2(long timeoutMillis) {
        try {
            received.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    public String n(long timeoutMillis) {
        return (String) l2(String.class, k2(timeoutMillis));
    }

    public static Object l2(Class<?> type, Bundle result) {
        return result == null ? null : type.cast(result.get("r"));
    }
}
