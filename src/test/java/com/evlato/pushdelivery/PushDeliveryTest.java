/*
 * Drives push delivery end to end: a broadcast aimed at the app's own package, the receiver the
 * manifest registers, one uniquely named WorkManager job for each push id, and a worker that posts
 * to a local stub server. setUp points delivery at the stub through a system property and installs
 * a test WorkManager on a synchronous executor, so enqueued work runs during push() and its
 * outcome is visible once push() returns. tearDown closes the stub and clears the property, so no
 * test sees another's server.
 */
package com.evlato.pushdelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import com.evlato.AppHost;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import pushservice.PushServiceStub;

/** A push broadcast reaches PushDeliveredReceiver through the manifest; WorkManager runs the worker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushDeliveryTest {
    private Application app;
    private PushServiceStub server;

    @Before
    public void setUp() throws Exception {
        app = AppHost.start();
        server = new PushServiceStub();
        // Points delivery at this test's stub address.
        System.setProperty("evlato.pushservice.url", server.url());
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty("evlato.pushservice.url");
    }

    private void push(String pushId) {
        // setPackage makes the broadcast explicit to this app, so it reaches the manifest's
        // receiver.
        Intent intent = new Intent("com.evlato.pushdelivery.PUSH_DELIVERED").setPackage(app.getPackageName());
        intent.putExtra("push_id", pushId);
        app.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper; idling it runs the receiver and, through
        // the synchronous executor, the worker.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<WorkInfo> work(String pushId) throws Exception {
        // Work is named for each push id, for example push-delivered-p1, so a lookup returns only
        // that push's jobs.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("push-delivered-" + pushId).get();
    }

    @Test
    public void eachPushIsReportedOnce() throws Exception {
        push("p1");
        push("p2");
        // An empty id is ignored: it enqueues no job and sends no request, so only two bodies
        // arrive.
        push("");

        assertEquals(2, server.bodies().size());
        for (int i = 0; i < 2; i++) {
            JSONObject body = new JSONObject(server.bodies().get(i));
            assertEquals(Arrays.asList("p1", "p2").get(i), body.getString("pushId"));
            assertEquals(2, body.length());
            assertTrue(body.has("isForeground"));
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work("p1").get(0).getState());
        assertTrue(work("").isEmpty());
    }

    @Test
    public void hiddenNotificationsEnqueueNothing() throws Exception {
        // With notifications switched off, the receiver skips the push, so there is neither a job
        // nor a request.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        push("p1");

        assertTrue(work("p1").isEmpty());
        assertTrue(server.bodies().isEmpty());
    }

    @Test
    public void serverErrorRetriesAndRepeatedPushWhilePendingIsDropped() throws Exception {
        // A 503 leaves the job ENQUEUED for retry after one attempt. The second p3 push, sent
        // while that job waits, adds neither a job nor a request, so there is still one body.
        server.answerWith(503);
        push("p3");
        push("p3");

        WorkInfo info = work("p3").get(0);
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        assertEquals(1, info.getRunAttemptCount());
        assertEquals(1, server.bodies().size());
    }

    @Test
    public void networkErrorRetries() throws Exception {
        // Closing the stub first makes the request fail to connect; the job is left for retry
        // rather than failed.
        server.close();
        push("p5");

        assertEquals(WorkInfo.State.ENQUEUED, work("p5").get(0).getState());
    }

    @Test
    public void clientErrorFails() throws Exception {
        // A 400 fails the job at once, after a single request.
        server.answerWith(400);
        push("p4");

        assertEquals(WorkInfo.State.FAILED, work("p4").get(0).getState());
        assertEquals(1, server.bodies().size());
    }

    @Test
    public void missingBodyFailsWithoutCall() throws Exception {
        // A request built straight from the worker class carries no input data, so the worker
        // fails before any request is made.
        OneTimeWorkRequest request = OneTimeWorkRequest.from(PushDeliveredWorker.class);
        WorkManager.getInstance(app).enqueue(request).getResult().get();

        assertEquals(WorkInfo.State.FAILED,
                WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState());
        assertTrue(server.bodies().isEmpty());
    }
}
