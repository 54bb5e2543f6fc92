/*
 * Tests DispatchCallable's roles, each chosen by an integer beside its argument: building a Person
 * and a big-picture style through Notifee's own steps, creating notification channels and groups
 * from config bundles, and running deferred tasks. Before each test the application is stored in
 * NotifeeContext.a. Channel checks read the platform NotificationManager after the call. The
 * analytics reset is checked only after a later task queued on the same worker has run.
 */
package app.callables

import analytics.AppContextHolder
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import app.ads.loader.ChannelConfig
import app.ads.loader.GroupConfig
import app.notifee.core.model.NotificationAndroidStyleModel
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import n.o.t.i.f.e.e.f as NotifeeContext

/** DispatchCallable's Notifee steps (a person, channels and groups) and its other deferred tasks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatchCallableTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the notification service from the application.
     */
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun notifeeKnowsTheApp() {
        // Runs before every test, so every Notifee step sees the same application.
        NotifeeContext.a = app
    }

    @Test
    fun aPersonIsBuiltThroughNotifeesOwnStep() {
        // The bundle's "name" and "id" become the Person's name and key.
        val person = DispatchCallable(Bundle().apply { putString("name", "Ada"); putString("id", "7") }, 10).call() as Person
        assertEquals("Ada", person.name)
        assertEquals("7", person.key)
    }

    @Test
    fun aBigPictureStyleIsBuiltThroughNotifeesOwnStep() {
        val model = NotificationAndroidStyleModel.fromBundle(Bundle().apply {
            putInt("type", 0); putString("picture", "missing_picture"); putString("title", "Title")
        })
        assertTrue(DispatchCallable(model, 9).call() is NotificationCompat.BigPictureStyle)
    }

    @Test
    fun aChannelAndAGroupAreCreatedAsTheirConfigsSay() {
        val channel = Bundle().apply {
            putString("id", "news"); putString("name", "News"); putDouble("importance", 4.0)
            putBoolean("badge", false); putString("lightColor", "#FF0000"); putString("groupId", "g")
        }
        // The group is created first, so the channel's groupId "g" names a group that already
        // exists.
        DispatchCallable(GroupConfig(Bundle().apply { putString("id", "g"); putString("name", "Group"); putString("description", "d") }), 8).call()
        DispatchCallable(ChannelConfig(channel), 7).call()
        val created = manager.getNotificationChannel("news")
        // The double importance 4.0 ends up as the channel's integer importance 4.
        assertEquals(4, created.importance)
        assertFalse(created.canShowBadge())
        // "#FF0000" is stored as an ARGB colour with full alpha.
        assertEquals(0xFFFF0000.toInt(), created.lightColor)
        // No sound is given in the bundle, and the created channel has no sound.
        assertNull(created.sound)
        assertEquals("d", manager.getNotificationChannelGroup("g").description)

        // A channel without a name is refused before anything is created.
        assertThrows(NullPointerException::class.java) { DispatchCallable(ChannelConfig(Bundle().apply { putString("id", "x") }), 7).call() }
        assertNull(manager.getNotificationChannel("x"))
    }

    @Test
    fun deferredTasksRunInOrderAndAnalyticsDataIsReset() {
        val steps = mutableListOf<String>()
        // The ImageSource's process step runs before its action executes.
        DispatchCallable(ImageSource({ steps.add("process") }, actions.Action { steps.add("execute") }), 0).call()
        assertEquals(listOf("process", "execute"), steps)

        val measurement = FirebaseAnalytics.getInstance(app).a
        // The flag is set beforehand so the reset has something to clear.
        measurement.instanceIdFetched = true
        DispatchCallable(AppContextHolder(app), 11).call()
        // The service's worker runs its tasks in order: once a later one has run, so has the reset.
        val done = CountDownLatch(1)
        measurement.c { done.countDown() }
        // The latch waits up to 5 s for the later task. A timeout fails the test instead of
        // hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertFalse(measurement.instanceIdFetched)
        assertTrue(measurement.events.isEmpty())
    }
}
