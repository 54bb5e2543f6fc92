/*
 * Exercises Dispatcher, a single class whose role is picked by its constructor arguments, usually
 * an integer kind alongside a target. Each test builds a Dispatcher for one role and checks its
 * effect on real library objects. The roles cover Reed-Solomon check words against ZXing, an app
 * set id, task trackers, consent parts, a future sequencer, trigger registration retries, an image
 * cache entry release and a DataTransport log. Several tests wait on other threads or loopers,
 * either by idling Robolectric's loopers or by polling against a deadline.
 */
package app.billing.override

import android.app.Application
import android.os.Looper
import app.consent.ConsentComponent
import app.consent.ConsentLoader
import app.consent.ConsentManager
import app.consent.ConsentStore
import app.engagement.AppMeasurementContext
import app.engagement.EngagementSession
import app.engagement.StorageComponent
import app.engagement.TriggerEntry
import app.engagement.TriggerRegistrar
import app.executors.ExecutorSource
import app.futures.FutureCallable
import app.host.AppHolder
import app.imagecache.Forwarder
import app.inject.ComponentTracker
import app.tasks.TaskTracker
import app.util.HiddenMembers
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.imagepipeline.cache.LruCountingMemoryCache
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.internal.play_billing.P1_2
import com.google.android.gms.internal.play_billing.U1_2
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Dispatcher's roles: Reed-Solomon, task tracking, consent parts, sequencing, trigger retries, cache release. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatcherTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun reedSolomonCheckBytesMatchZxingsEncoder() {
        // The message's character codes form the data words; "HELLO QR" gives eight of them.
        val message = "HELLO QR".map { it.code }
        val dispatcher = Dispatcher(GenericGF.QR_CODE_FIELD_256)
        for (ecBytes in listOf(4, 10, 7)) {
            // Data words followed by ecBytes zeros. The encoder fills the trailing zeros with
            // check words in place, just as ZXing's encoder does with the copy.
            val data = (message + List(ecBytes) { 0 }).toIntArray()
            val expected = data.copyOf()
            dispatcher.encodeReedSolomon(ecBytes, data)
            ReedSolomonEncoder(GenericGF.QR_CODE_FIELD_256).encode(expected, ecBytes)
            assertArrayEquals(expected, data)
        }
        // Zero check words are rejected, and so is an array with no room left for data (all 4
        // slots taken as check words).
        assertThrows(IllegalArgumentException::class.java) { dispatcher.encodeReedSolomon(0, IntArray(4)) }
        assertThrows(IllegalArgumentException::class.java) { dispatcher.encodeReedSolomon(4, IntArray(4)) }
    }

    @Test
    fun anAppSetIdFallsBackToTheOneTheAppKeepsWithoutPlayServices() {
        fun idOf(task: com.google.android.gms.tasks.Task<com.google.android.gms.appset.AppSetIdInfo>): com.google.android.gms.appset.AppSetIdInfo {
            // The task may finish off the main thread. The loop idles the main looper and sleeps
            // 20 ms, up to 50 times (about a second), before reading the result.
            for (i in 0 until 50) {
                if (task.isComplete) break
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // Task.getResult throws if the task is still incomplete, so a hang shows up as a
            // failure here.
            return task.result
        }
        val info = idOf(Dispatcher(app).appSetIdInfo)
        assertEquals(com.google.android.gms.appset.AppSetIdInfo.SCOPE_APP, info.scope)
        // The kept id is the same the next time.
        assertEquals(info.id, idOf(Dispatcher(app).appSetIdInfo).id)
    }

    @Test
    fun aCompletedTaskLeavesItsTrackersPendingSet() {
        val source = TaskCompletionSource<Any?>()
        val tasks = TaskTracker().apply { pendingSources += source }
        // Kind 8 with a TaskTracker and kind 4 with a ComponentTracker both drop the given source
        // from pendingSources when the task completes.
        Dispatcher(tasks, 8, source).onComplete(Tasks.forResult(null))
        assertTrue(tasks.pendingSources.isEmpty())
        val components = ComponentTracker().apply { pendingSources += source }
        Dispatcher(components, 4, source).onComplete(Tasks.forResult(null))
        assertTrue(components.pendingSources.isEmpty())
    }

    @Test
    fun createMakesTheConsentManagerOrLoaderAndToStringNamesTheSubmittedWork() {
        val store = ConsentStore(app.getSharedPreferences("consent", 0))
        // Runs submitted work inline on the calling thread.
        val direct = Executor { it.run() }
        // Kind 17 builds a ConsentManager from the component's store, with a handler on the main
        // looper.
        val manager = Dispatcher(ConsentComponent { store }, 17, ExecutorSource { direct }).create() as ConsentManager
        assertEquals(store, manager.store)
        assertEquals(Looper.getMainLooper(), manager.handler.looper)
        val holder = AppHolder(10).apply { application = app }
        // Kind 16 builds a ConsentLoader over the holder's application.
        val loader = Dispatcher(holder, 16, Forwarder(holder)).create() as ConsentLoader
        assertEquals(app, loader.settings.application)

        val work = object : FutureCallable {
            override fun call() = Futures.immediateFuture("done")
            override fun toString() = "load prices"
        }
        // Kind 19 reports the callable's own toString, while kind 18 keeps Object's default class
        // name and hash.
        assertEquals("load prices", Dispatcher(null, 19, work).toString())
        assertTrue(Dispatcher(null, 18, work).toString().startsWith("app.billing.override.Dispatcher@"))
    }

    @Test
    fun submittedWorkRunsInOrderAndEachCallableAtMostOnce() {
        val sequencer = Dispatcher(20)
        val first = SettableFuture.create<Any?>()
        val ran = mutableListOf<String>()
        val direct = Executor { it.run() }
        // The direct executor runs the first callable at once, which hands back a future that is
        // not yet complete.
        val one = sequencer.submitAsync({ ran += "one"; first }, direct)
        // The second callable waits until the first future completes, so it has not run yet.
        val two = sequencer.submitAsync({ ran += "two"; Futures.immediateFuture("2") }, direct)
        assertEquals(listOf("one"), ran)
        // Completing the first future releases the second callable, which then runs on the same
        // direct executor.
        first.set("1")
        assertEquals(listOf("one", "two"), ran)
        assertEquals("1", one.get())
        assertEquals("2", two.get())
    }

    @Test
    fun aFailedTriggerRegistrationIsRetriedWithDoublingDelayAndASuccessIsRecorded() {
        val registry = AppMeasurementContext().apply {
            context = app
            storage = StorageComponent(this).also { it.initialize() }
            engagementSession = EngagementSession()
        }
        val registrar = TriggerRegistrar(registry).also { it.start() }
        var failures = 1
        // failures-- > 0 compares before decrementing. The first call sees 1 and fails; every
        // later call sees 0 or less and succeeds.
        registrar.adServices = { if (failures-- > 0) Futures.immediateFailedFuture(IllegalStateException("busy")) else Futures.immediateFuture(null) }
        // The 3 is the key under which the 1234 timestamp is recorded once registration succeeds.
        registrar.pendingTriggers().add(TriggerEntry("https://ads.example/t", 3, 1234L))
        registry.scheduler.post { registrar.registerNext() }
        shadowOf(registry.scheduler.handler.looper).idle()
        // The failure doubled the backoff from 1 to 2 seconds. The trigger stays queued, and the
        // registering flag is cleared so the retry can start.
        assertEquals(2, registrar.backoffSeconds)
        assertEquals(1, registrar.pendingTriggers().size)
        assertFalse(registrar.registering)

        // The retry runs after a second and succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        shadowOf(registry.scheduler.handler.looper).idle()
        // Success brings the backoff back to 1 and removes the trigger from the queue.
        assertEquals(1, registrar.backoffSeconds)
        assertTrue(registrar.pendingTriggers().isEmpty())
        assertEquals(1234L, registry.engagementSession.triggerUriTimestamps().get(3))
    }

    @Test
    fun releasingTheLastClientMakesACacheEntryExclusiveAndTellsItsObserver() {
        // Each value weighs 1 and the trim strategy returns 0.0.
        val cache = LruCountingMemoryCache<Any, Any>(
            { 1 }, com.facebook.imagepipeline.cache.MemoryCache.CacheTrimStrategy { 0.0 },
            { MemoryCacheParams(10, 10, 10, 10, 10) }, null, false, false,
        )
        val told = mutableListOf<Boolean>()
        val observer = CountingMemoryCache.EntryStateObserver<Any> { _, exclusive -> told += exclusive }
        val entry = CountingMemoryCache.Entry.of<Any, Any>("key", CloseableReference.of("value") { }, observer)
        // One client, so the release below drops the last one.
        entry.clientCount = 1
        // Kind 14 hands the entry's client reference back to the cache.
        Dispatcher(entry, 14, cache).release("value")
        assertEquals(0, entry.clientCount)
        assertEquals(listOf(true), told)
        val exclusive = HiddenMembers.get(LruCountingMemoryCache::class.java, cache, "mExclusiveEntries")
        // With no clients left, the entry moves into the cache's private exclusive map, which is
        // read through HiddenMembers.
        assertEquals(1, (exclusive as com.facebook.imagepipeline.cache.CountingLruMap<*, *>).count)
    }

    @Test
    fun billingLogsAreStoredByDataTransportWithTheirContextsCode() {
        val loggingContext = U1_2()
        U1_2.E(loggingContext, 7)
        Dispatcher(app, loggingContext).logStartupEvent(P1_2())
        // The stored event is read back from DataTransport's SQLite store, reached through the
        // Uploader's private eventStore field and the store's getDb method.
        val store = HiddenMembers.get(Uploader::class.java, TransportRuntime.getInstance().uploader, "eventStore") as SQLiteEventStore
        val database = HiddenMembers.call(SQLiteEventStore::class.java, "getDb", store) as SQLiteDatabase
        // DataTransport stores the event on its own executor.
        var stored = ""
        // Polls for up to five seconds until a payload appears.
        val deadline = System.currentTimeMillis() + 5_000
        while (stored.isEmpty() && System.currentTimeMillis() < deadline) {
            database.rawQuery("SELECT payload FROM events", null).use { if (it.moveToFirst()) stored = String(it.getBlob(0)) }
        }
        // The stored payload serves as the failure message, so a mismatch shows what was actually
        // logged.
        assertTrue(stored, stored.contains("code=7"))
    }
}
