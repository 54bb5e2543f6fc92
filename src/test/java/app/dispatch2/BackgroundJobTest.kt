/*
 * Drives BackgroundJob, whose integer selects a task, against real shared state. The tasks cover
 * frame-rate sampling over the FrameStats counters, eviction of parked frame loaders from
 * FrameLoaderFactory.cache, Sentry's main-thread check, and Facebook SDK jobs for event flushing,
 * event persistence and metadata rules. Most tests prime the static state directly, run one kind
 * and read the state again. One test instead lets the main looper run for twelve seconds and
 * expects sampling and cleanup to happen by themselves, and internal SDK members are reached
 * through HiddenMembers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch2

import android.app.Application
import android.graphics.Bitmap
import app.ads.AnimatedDrawableBackend
import app.anim.AnimatedImageBackend
import app.frames.CachedFrameLoader
import app.frames.FrameLoaderFactory
import app.frames.FrameStats
import app.holder.ComponentHolder
import app.util.HiddenMembers
import image.render.BitmapFrameRenderer
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventDiskStore
import com.facebook.appevents.AppEventQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.aam.MetadataRule
import com.facebook.appevents.g
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONObject
import io.sentry.android.core.internal.util.AndroidThreadChecker
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundJobTest {
    // Four frames over 400 ms: 10 frames a second, the next frame 10 ms away.
    private val image = object : AnimatedDrawableBackend.AnimatedImage {
        override fun frameCount() = 4
        override fun loopCount() = 0
        override fun getWidth() = 40
        override fun getHeight() = 20
        override fun getDuration() = 400
    }
    /**
     * All backends share this one factory.
     */
    private val factory = FrameLoaderFactory(RuntimeEnvironment.getApplication(), 2, Bitmap.Config.ARGB_8888)

    /**
     * Each backend gets the fixed image and a renderer that always reports success.
     */
    private fun backend(key: String) =
        AnimatedImageBackend(key, ComponentHolder(AnimatedDrawableBackend(image)), BitmapFrameRenderer { _, _ -> true }, factory, false)

    /**
     * sample sets the three frame counters, then runs kind 1, which reads them and resets the
     * good-frame counter to 0.
     */
    private fun sample(good: Int, slow: Int, dropped: Int) {
        FrameStats.firstKindCount.set(good)
        FrameStats.secondKindCount.set(slow)
        FrameStats.thirdKindCount.set(dropped)
        BackgroundJob(1).run()
    }

    @Test
    fun framesSampleAdjustsOrRevertsTheTrackedAnimations() {
        val backend = backend("sample")
        FrameStats.trackedAnimations.clear()
        // Registering the backend's frame callback marks this animation as one a sample may
        // adjust.
        FrameStats.trackedAnimations[backend.frameCallback] = 4
        // Without frames nothing is judged, and the adjustment waits.
        sample(0, 0, 0)
        // The delay stays at the 10 ms that follows from the image, and the entry stays tracked.
        assertEquals(10, backend.nextFrameDelayMs)
        assertEquals(1, FrameStats.trackedAnimations.size)
        // 99 good frames of 100 apply it.
        sample(99, 1, 0)
        // Applying shortens the delay from 10 to 6 ms, drops the entry from the tracked map and
        // resets the good-frame counter.
        assertEquals(6, backend.nextFrameDelayMs)
        assertTrue(FrameStats.trackedAnimations.isEmpty())
        assertEquals(0, FrameStats.firstKindCount.get())
        // Too many slow frames revert it; a middling sample changes nothing.
        FrameStats.trackedAnimations[backend.frameCallback] = 4
        // Thirty slow frames of 100 revert the delay from 6 back to 10 ms.
        sample(70, 30, 0)
        assertEquals(10, backend.nextFrameDelayMs)
        FrameStats.trackedAnimations[backend.frameCallback] = 4
        // With 20 slow and 10 dropped frames, neither case fires and the delay stays at 10 ms.
        sample(70, 20, 10)
        assertEquals(10, backend.nextFrameDelayMs)
    }

    @Test
    fun cleanupDropsLoadersParkedTooLong() {
        val old = backend("old").getOrCreateFrameLoader()!!
        // Loading frames fills the loader's buffer, so clearing it shows afterward.
        old.loadFrames(40, 20)
        val fresh = backend("fresh").getOrCreateFrameLoader()!!
        // Parked 11 seconds ago against just now, so the cutoff kind 2 applies lies somewhere
        // between 0 and 11 seconds.
        FrameLoaderFactory.cache["old"] = CachedFrameLoader(old, Date(System.currentTimeMillis() - 11000))
        FrameLoaderFactory.cache["fresh"] = CachedFrameLoader(fresh, Date())
        BackgroundJob(2).run()
        assertEquals(setOf("fresh"), FrameLoaderFactory.cache.keys)
        // An evicted loader is also cleared: its buffer emptied and its index reset to -1.
        assertTrue(old.frameBuffer.isEmpty())
        assertEquals(-1, old.currentIndex)
        // The cache is static, so this test's entries are removed before other tests see them.
        FrameLoaderFactory.cache.clear()
    }

    @Test
    @Config(instrumentedPackages = ["app.frames"]) // a sandbox of its own, where the frame stats start
    fun framesAreSampledAndOldLoadersClearedOnTheMainLooper() {
        val old = backend("parked").getOrCreateFrameLoader()!!
        FrameLoaderFactory.cache["parked"] = CachedFrameLoader(old, Date(System.currentTimeMillis() - 60_000))
        FrameStats.firstKindCount.set(5)
        // With the loader parked 60 s back, twelve idle seconds on the main looper let both the
        // sampling task and the cleanup task scheduled there run at least once.
        shadowOf(Looper.getMainLooper()).idleFor(12, TimeUnit.SECONDS)
        assertEquals(0, FrameStats.firstKindCount.get())
        assertFalse(FrameLoaderFactory.cache.containsKey("parked"))
    }

    @Test
    fun mainThreadCheckKnowsTheMainLooper() {
        // Robolectric runs the test on the main thread, so kind 23 sees the main looper's thread
        // as current.
        BackgroundJob(23).run()
        assertTrue(AndroidThreadChecker.getInstance().isMainThread())
        var other = true
        // A freshly started thread gets false, so the check compares threads instead of always
        // answering true.
        Thread { other = AndroidThreadChecker.getInstance().isMainThread() }.apply { start(); join() }
        assertFalse(other)
    }

    @Test
    @Suppress("DEPRECATION")
    fun timerFlushAndPersistGoThroughTheSdk() {
        val app = RuntimeEnvironment.getApplication()
        FacebookSdk.setApplicationId("1234")
        FacebookSdk.setClientToken("test-token")
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        // The SDK gets an app id and a client token before sdkInitialize, and automatic event
        // logging is turned off.
        FacebookSdk.sdkInitialize(app)
        // A pending future due in an hour is placed in g.c, and kind 18 must leave it null.
        g.c = Executors.newSingleThreadScheduledExecutor().schedule({}, 1, TimeUnit.HOURS)
        BackgroundJob(18).run()
        assertNull(g.c)

        // An event logged through the SDK waits in its queue (added on the SDK's own thread), and
        // kind 19 persists it to the SDK's store.
        AppEventsLogger.newLogger(app).logEvent("level_done")
        (HiddenMembers.get(AppEventQueue::class.java, null, "singleThreadExecutor") as ScheduledExecutorService).submit {}.get()
        // The SDK writes its store off the main thread only.
        Thread { BackgroundJob(19).run() }.apply { start(); join() }
        assertTrue(g.a_4.getStateKeys().isEmpty())
        val persisted = AppEventDiskStore.readAndClearStore()
        // Only events under app id "1234" are kept, flattened from each key's list down to their
        // names.
        val names = persisted.keySet().filter { it.applicationId == "1234" }.flatMap { persisted.get(it)!! }.map { it.name }
        // The list of names is the failure message, showing what was persisted.
        assertTrue(names.toString(), "level_done" in names)
    }

    @Test
    @Suppress("DEPRECATION")
    fun matchingRulesAreReadFromTheAppSettings() {
        FacebookSdk.setApplicationId("1234")
        FacebookSdk.setClientToken("test-token")
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        // The SDK loads its settings on its own thread: the rules are set once that load is over.
        val loading = HiddenMembers.get(FetchedAppSettingsManager::class.java, null, "loadingState") as AtomicReference<*>
        val deadline = System.currentTimeMillis() + 5_000
        // The loop waits while the state reads NOT_LOADED or LOADING, and gives up after five
        // seconds.
        while (loading.get().toString() in setOf("NOT_LOADED", "LOADING") && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val aam = JSONObject().put("r1", JSONObject().put("k", "email,e-mail").put("v", ""))
        // The settings parser is called directly with an aam_rules string for app 1234, so kind 3
        // has exactly one rule to read.
        HiddenMembers.call(FetchedAppSettingsManager::class.java, "parseAppSettingsFromJSON\$facebook_core_release",
            FetchedAppSettingsManager, "1234", JSONObject().put("aam_rules", aam.toString()))
        BackgroundJob(3).run()
        // Kind 3 loads exactly the rule r1 and turns RuleIndexer on.
        assertEquals(setOf("r1"), MetadataRule.getRules().map { it.name }.toSet())
        assertTrue(rules.RuleIndexer.enabled)
    }
}
