/*
 * Checks TaskDispatcher, which pairs a target object with an integer selector and, as the
 * assertions show, carries out a different library step for each pairing. The steps covered are
 * Sentry trace setup, creating instances by reflection, a gzip JSON upload, maintenance of the
 * transport event store, and Notifee work. The tests build real library objects, such as Sentry
 * scopes, a local HttpServer, the transport runtime's SQLite store and WorkManager parameters, and
 * they assert on outcomes rather than on calls. Robolectric supplies the Application, the main
 * Looper and the NotificationManager shadow. Work runs on same-thread executors, so its futures
 * complete without extra scheduling.
 */
package com.mbridge.msdk.config.component.base

import android.app.Application
import app.util.HiddenMembers
import backend.UploadBackend
import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.sun.net.httpserver.HttpServer
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.SentryOptions
import io.sentry.SentryTraceHeader
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.util.zip.GZIPInputStream
import json.JsonEncoderConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Bundle
import n.o.t.i.f.e.e.p
import n.o.t.i.f.e.e.u
import android.os.Looper
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import org.mockito.Mockito.mock
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.notifee.core.EventSubscriber
import app.notifee.core.Worker
import app.notifee.core.event.BlockStateEvent
import app.notifee.core.event.ForegroundServiceEvent
import app.notifee.core.event.LogEvent
import app.notifee.core.event.NotificationEvent
import app.notifee.core.interfaces.EventListener
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import app.notifee.core.InitProvider
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import transport.RequestHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskDispatcherTest {
    @Test
    fun setsAndRestartsTheScopesTraceThroughSentrysOwnSteps() {
        // A fresh scope starts with its own propagation context, so any match below must come from
        // the dispatcher's step.
        val scope = Scope(SentryOptions())
        val trace = PropagationContext()
        // Selector 15 with run(scope) leaves the scope's propagation context carrying the same
        // trace and span ids as trace.
        TaskDispatcher(trace, 15).run(scope)
        // With a null sampled flag, the header value is just traceId-spanId with no sampling
        // suffix, which is the exact form the expected string builds.
        val header = SentryTraceHeader(scope.propagationContext.traceId, scope.propagationContext.spanId, null)
        assertEquals(trace.traceId.toString() + "-" + trace.spanId, header.value)
        // A new trace replaces it.
        TaskDispatcher(scope, 0).accept(scope.propagationContext)
        // Comparing against trace rather than a saved copy of the current context shows that the
        // id placed by the first step did not survive the accept call.
        assertNotEquals(trace.traceId, scope.propagationContext.traceId)
    }

    /**
     * Its initializer sets made, so made tells whether any constructor code ran when an instance
     * was produced.
     */
    class Plain {
        var made = false

        init {
            made = true
        }
    }

    @Test
    fun createsInstancesByConstructorOrWithoutOne() {
        // Given a Constructor and selector 28, the instance comes from invoking it, so the
        // initializer runs and made is true.
        assertTrue((TaskDispatcher(Plain::class.java.getDeclaredConstructor(), 28).create() as Plain).made)
        // Given only the Class and selector 29, an instance appears without its initializer
        // running, so made keeps the JVM default false.
        assertEquals(false, (TaskDispatcher(Plain::class.java, 29).create() as Plain).made)
        // This exception is built only to compare its message with the one the Failing initializer
        // throws.
        val failing = IllegalStateException("no")
        // A constructor that throws is not rethrown as is: the error's message mentions "with no
        // args" and its cause carries the original message; the !! makes the test fail if nothing
        // was thrown.
        val error = runCatching { TaskDispatcher(Failing::class.java.getDeclaredConstructor(), 28).create() }.exceptionOrNull()!!
        assertTrue(error.message!!.contains("with no args"))
        assertEquals(failing.message, error.cause!!.message)
    }

    /**
     * Its initializer always throws, so every attempt to create it through its constructor fails.
     */
    class Failing {
        init {
            throw IllegalStateException("no")
        }
    }

    @Test
    fun postsAGzippedBatchAndReadsTheAnswer() {
        // Port 0 lets the OS pick a free port, which is read back later from server.address; a
        // backlog of 0 uses the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The handler thread writes this value, and the test reads it only after postRequest has
        // returned with the full exchange done.
        var received = ""
        server.createContext("/log") { exchange ->
            received = GZIPInputStream(exchange.requestBody).readBytes().decodeToString()
            // The wait is sent as a quoted string, yet it is expected back as the Long 1500 in c,
            // so parsing of the answer must accept a number written as a string.
            val answer = "{\"nextRequestWaitMillis\":\"1500\"}".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.createContext("/moved") { exchange ->
            exchange.responseHeaders.add("Location", "http://127.0.0.1/log")
            // A 302 with a response length of -1 sends no body, and the Location header lets the
            // test check that the redirect target is returned to the caller and not followed.
            exchange.sendResponseHeaders(302, -1)
            exchange.close()
        }
        server.start()
        try {
            // The builder is set up as the transport's batched-request encoder with null values
            // dropped, and an empty batch is expected to encode to only its logRequest array.
            val builder = JsonDataEncoderBuilder().configureWith(AutoBatchedLogRequestEncoder.CONFIG).ignoreNullValues(true)
            val config = JsonEncoderConfig(
                HiddenMembers.get(JsonDataEncoderBuilder::class.java, builder, "objectEncoders") as Map<Class<*>, com.google.firebase.encoders.ObjectEncoder<*>>,
                HiddenMembers.get(JsonDataEncoderBuilder::class.java, builder, "valueEncoders") as Map<Class<*>, com.google.firebase.encoders.ValueEncoder<*>>,
                HiddenMembers.get(JsonDataEncoderBuilder::class.java, builder, "fallbackEncoder") as com.google.firebase.encoders.ObjectEncoder<Any?>,
                true,
            )
            // The dispatcher wraps an UploadBackend built with a 5000 value and the JSON encoder,
            // and postRequest is then called on the dispatcher.
            val uploader = TaskDispatcher(UploadBackend(5000, UploadBackend.DataEncoder(config)), 0)
            val base = "http://127.0.0.1:" + server.address.port
            // As the assertions read the result, a holds the status, b the redirect location and c
            // the wait in milliseconds.
            val ok = uploader.postRequest(RequestHolder(URL("$base/log"), "key", BatchedLogRequest.create(emptyList())))
            assertEquals(200, ok.a)
            assertEquals(1500L, ok.c)
            assertEquals("{\"logRequest\":[]}", received)
            // With a null key and the redirecting path, the result reports 302 and carries the
            // Location URL in b.
            val moved = uploader.postRequest(RequestHolder(URL("$base/moved"), null, BatchedLogRequest.create(emptyList())))
            assertEquals(302, moved.a)
            assertEquals(URL("http://127.0.0.1/log"), moved.b)
        } finally {
            server.stop(0)
        }
        // Nothing listens on a port that was just released: the upload answers 500.
        val port = ServerSocket(0).use { it.localPort }
        // Opening and closing a ServerSocket on port 0 gives a port that is free at this moment.
        // Even with a null encoder and a null request, the failed connection comes back as a
        // result and is not thrown, and b stays null.
        val down = TaskDispatcher(UploadBackend(5000, UploadBackend.DataEncoder(null)), 0)
            .postRequest(RequestHolder(URL("http://127.0.0.1:$port/log"), null, null))
        assertEquals(500, down.a)
        assertNull(down.b)
    }

    @Test
    fun storeStepsCountDropAndScheduleOnARealEventStore() {
        val context = RuntimeEnvironment.getApplication()
        // Initializing the transport runtime against the Robolectric Application creates the
        // uploader and the SQLite store used below.
        TransportRuntime.initialize(context)
        val uploader = TransportRuntime.getInstance().uploader
        // The uploader's private eventStore is fetched by name, so the test works on the same
        // store that the runtime uses.
        val store = HiddenMembers.get(Uploader::class.java, uploader, "eventStore") as SQLiteEventStore
        val transport = TransportContext.builder().setBackendName("cct").build()
        // Both events carry a one-byte proto payload and differ only in event time: millis 0 is as
        // old as an event can be, while the current time keeps the second event recent.
        fun event(millis: Long) = EventInternal.builder().setTransportName("store-steps").setEventMillis(millis)
            .setUptimeMillis(0).setEncodedPayload(EncodedPayload(Encoding.of("proto"), byteArrayOf(1))).build()
        store.persist(transport, event(0))
        store.persist(transport, event(System.currentTimeMillis()))

        // The old event is dropped and counted under its transport name.
        assertTrue(TaskDispatcher(store, 20).execute() as Int >= 1)
        // Selector 20 on the store has just returned an Int of at least one. Selector 19 on the
        // store returns the ClientMetrics gathered so far, with the drop recorded under the log
        // source "store-steps".
        val metrics = TaskDispatcher(store, 19).execute() as ClientMetrics
        // single throws if the source is missing or appears more than once, so this line also
        // checks there is exactly one entry.
        val dropped = metrics.logSourceMetricsList.single { it.logSource == "store-steps" }
        assertEquals(LogEventDropped.Reason.MESSAGE_TOO_OLD, dropped.logEventDroppedList.single().reason)
        assertEquals(1L, dropped.logEventDroppedList.single().eventsDroppedCount)
        // Selector 21 on the uploader runs between two metrics reads, and the empty list that
        // follows shows it clears the recorded drop counts.
        TaskDispatcher(uploader, 21).execute()
        assertTrue((TaskDispatcher(store, 19).execute() as ClientMetrics).logSourceMetricsList.isEmpty())

        // The context that still holds an event is scheduled.
        val scheduled = ArrayList<TransportContext>()
        // Only the three-argument overload records anything, so a match below proves the
        // initializer scheduled through that overload and not the two-argument one.
        val scheduler = object : WorkScheduler {
            override fun schedule(context: TransportContext, attempt: Int) = Unit
            override fun schedule(context: TransportContext, attempt: Int, force: Boolean) {
                scheduled.add(context)
            }
        }
        // A same-thread executor means the initializer's work has finished by the time execute
        // returns. The store is passed in both positions that take it.
        val initializer = HiddenMembers.construct(WorkInitializer::class.java, Executor { it.run() }, store, scheduler, store)
        // Selector 22 runs the initializer; transport still holds the recent event persisted
        // above, which is why it is expected among the scheduled contexts.
        TaskDispatcher(initializer, 22).execute()
        assertTrue(transport in scheduled)
    }

    /**
     * Builds a Notifee Worker with real WorkerParameters: a random id, the given input Data, no
     * tags, zero for both counters, and one same-thread executor used as both the background
     * executor and the task executor, so the work runs on the calling thread.
     */
    private fun worker(data: Data): Worker {
        val executor = Executor { it.run() }
        return Worker(RuntimeEnvironment.getApplication(), WorkerParameters(UUID.randomUUID(), data, emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.Unconfined, WorkManagerTaskExecutor(executor),
            mock(WorkerFactory::class.java), mock(ProgressUpdater::class.java), mock(ForegroundUpdater::class.java)))
    }

    @Test
    fun blockStateWorkPostsItsEventAndCompletesWhenItIsHandled() {
        val events = ArrayList<BlockStateEvent>()
        // The listener records each block-state event and marks it complete; the test then expects
        // the work's future to resolve with success.
        val listener = object : EventListener {
            override fun onNotificationEvent(event: NotificationEvent) = Unit
            override fun onLogEvent(event: LogEvent) = Unit
            override fun onForegroundServiceEvent(event: ForegroundServiceEvent) = Unit
            override fun onBlockStateEvent(event: BlockStateEvent) {
                events.add(event)
                event.setCompletionResult()
            }
        }
        // The listener is registered with Notifee's event bus for the whole test and removed in
        // finally, so events do not reach it in later tests.
        EventSubscriber.register(listener)
        try {
            // workType routes the Worker to block-state handling, and type 4 with blocked set to
            // true are the values checked on the delivered event.
            val data = Data.Builder().putString("workType", "app.notifee.core.BlockStateBroadcastReceiver.WORKER")
                .putInt("type", 4).putBoolean("blocked", true).build()
            // CallbackToFutureAdapter hands its Completer to the dispatcher; selector 0 with a
            // Worker starts the work and resolves the future with its Result.
            val work = CallbackToFutureAdapter.getFuture(TaskDispatcher(worker(data), 0))
            // Robolectric's main Looper runs posted tasks only when it is idled, so this lets
            // anything posted there run before the result is awaited.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(ListenableWorker.Result.success(), work.get(5, TimeUnit.SECONDS))
            assertEquals(4, events.single().type)
            assertTrue(events.single().isBlocked)

            // An unknown block type completes the work without an event.
            val unknown = Data.Builder().putString("workType", "app.notifee.core.BlockStateBroadcastReceiver.WORKER").putInt("type", 9).build()
            // Type 9 still yields success, and the count below stays at the single event from the
            // first run.
            assertEquals(ListenableWorker.Result.success(), CallbackToFutureAdapter.getFuture(TaskDispatcher(worker(unknown), 0)).get(5, TimeUnit.SECONDS))
            assertEquals(1, events.size)

            // A failed block-state work is logged through Notifee's event bus and fails the work.
            val failed = CallbackToFutureAdapter.getFuture<ListenableWorker.Result> { completer -> TaskDispatcher(completer, 25).onComplete(IllegalStateException("no channel"), null) }
            // Selector 25 wraps the completer as a completion callback, and onComplete with an
            // exception and a null result resolves the future with failure.
            assertEquals(ListenableWorker.Result.failure(), failed.get(5, TimeUnit.SECONDS))
        } finally {
            EventSubscriber.unregister(listener)
        }
    }

    @Test
    fun triggerWorkReadsItsStoredNotificationAndCompletes() {
        // Notifee's InitProvider is set up under this authority before any Notifee storage or work
        // is used.
        Robolectric.setupContentProvider(InitProvider::class.java, "com.evlato.notifee-init-provider")
        val context = RuntimeEnvironment.getApplication()
        // The payload holds an id, a title and an android bundle naming the channel and the small
        // icon; the title is what the final assertion looks for.
        val notification = Bundle().apply {
            putString("id", "stored")
            putString("title", "Reminder")
            putBundle("android", Bundle().apply {
                putString("channelId", "news")
                putInt("smallIcon", android.R.drawable.ic_dialog_info)
            })
        }
        // From API 26, a notification whose channel id has no channel is not shown, so the news
        // channel is created before the work runs.
        context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(NotificationChannel("news", "News", NotificationManager.IMPORTANCE_DEFAULT))
        app.notifee.core.database.a.a(context).a(u("stored", p.a(notification), p.a(Bundle()), false))
        // Both ids go through the same TRIGGER work, and the id with nothing stored must still end
        // in success.
        for (id in listOf("stored", "missing")) {
            val data = Data.Builder().putString("workType", "app.notifee.core.NotificationManager.TRIGGER").putString("id", id).build()
            val work = CallbackToFutureAdapter.getFuture(TaskDispatcher(worker(data), 0))
            assertEquals(ListenableWorker.Result.success(), work.get(5, TimeUnit.SECONDS))
        }
        // The stored notification is shown; a work without one shows nothing.
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // The title is read from each posted notification's EXTRA_TITLE extra, and a one-element
        // list also rules out a duplicate posting.
        assertEquals(listOf("Reminder"), shown.map { it.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString() })
    }
}
