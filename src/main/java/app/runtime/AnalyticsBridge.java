/*
 * Adapts a D3_2 measurement service to the MeasurementApi interface. Each string getter queues a
 * w3_2 task that fills a fresh X2_2 holder, then blocks on that holder with a bounded wait of 500,
 * or 50 for fetchQuickString. The long, list, map and count calls go straight to the service and
 * return its result directly. The post methods queue a q3_2, n3_2, p3_2 or o3_2 task and return
 * without waiting for it.
 */
package app.runtime;

import app.engagement.MeasurementApi;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.w3_2;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements MeasurementApi {
    public final D3_2 measurementService;

    public AnalyticsBridge(D3_2 measurementService) {
        this.measurementService = measurementService;
    }

    @Override
    public final String fetchCurrentString() {
        X2_2 result = new X2_2();
        D3_2 service = this.measurementService;
        // The last argument selects which value the task writes into the holder: 3 here, while the
        // other getters use 4, 1 and 0.
        service.c(new w3_2(service, result, 3));
        return result.n(500L);
    }

    @Override
    public final String fetchSecondaryString() {
        X2_2 result = new X2_2();
        D3_2 service = this.measurementService;
        service.c(new w3_2(service, result, 4));
        return result.n(500L);
    }

    @Override
    public final String fetchQuickString() {
        X2_2 result = new X2_2();
        D3_2 service = this.measurementService;
        service.c(new w3_2(service, result, 1));
        // Waits a tenth as long as the other string getters, so it gives up sooner when the
        // service is slow.
        return result.n(50L);
    }

    @Override
    public final String fetchPrimaryString() {
        X2_2 result = new X2_2();
        D3_2 service = this.measurementService;
        service.c(new w3_2(service, result, 0));
        return result.n(500L);
    }

    @Override
    public final long fetchLong() {
        // Unlike the string getters, these calls run directly on the service without queuing a
        // task.
        return this.measurementService.g();
    }

    @Override
    public final List fetchList(String first, String second) {
        return this.measurementService.f(first, second);
    }

    @Override
    public final Map fetchMap(String first, String second, boolean flag) {
        return this.measurementService.a(first, second, flag);
    }

    @Override
    public final int fetchCount(String name) {
        return this.measurementService.b(name);
    }

    @Override
    public final void postNameTask(String name) {
        D3_2 service = this.measurementService;
        // The 2 here and the 1 in postSecondaryNameTask select which q3_2 action runs on the name.
        service.c(new q3_2(service, name, 2));
    }

    @Override
    public final void postSecondaryNameTask(String name) {
        D3_2 service = this.measurementService;
        service.c(new q3_2(service, name, 1));
    }

    @Override
    public final void postEvent(String first, Bundle bundle, String second) {
        D3_2 service = this.measurementService;
        // Passes second ahead of bundle, so the caller's argument order differs from the order
        // n3_2 receives.
        service.c(new n3_2(service, first, second, bundle, true));
    }

    @Override
    public final void postBundleUpdate(String first, Bundle bundle, String second) {
        D3_2 service = this.measurementService;
        service.c(new p3_2(service, first, second, bundle));
    }

    @Override
    public final void postBundle(Bundle bundle) {
        D3_2 service = this.measurementService;
        service.c(new o3_2(service, bundle, 0));
    }
}
