/*
 * Callable that reads one value from the FirebaseAnalytics measurement service on the calling
 * thread, blocking until the result arrives or the wait bound passes.
 */
package app.runtime;

import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class FirebaseAnalyticsCallable implements Callable {
    public final int mode;
    public final FirebaseAnalytics analytics;

    public FirebaseAnalyticsCallable(FirebaseAnalytics analytics, int mode) {
        this.mode = mode;
        this.analytics = analytics;
    }

    @Override
    public final Object call() throws Exception {
        // Mode 0 queues task 5 and returns its string; any other mode queues task 6 and returns a
        // Long, both waiting up to 120000.
        switch (this.mode) {
            case 0:
                D3_2 service = this.analytics.a;
                X2_2 result = new X2_2();
                service.c(new w3_2(service, result, 5));
                return result.n(120000L);
            default:
                D3_2 longService = this.analytics.a;
                X2_2 longResult = new X2_2();
                longService.c(new w3_2(longService, longResult, 6));
                // Reads the result with k2 and converts it to Long through l2, instead of n as in
                // mode 0.
                return (Long) X2_2.l2(Long.class, longResult.k2(120000L));
        }
    }
}
