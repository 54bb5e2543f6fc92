/*
 * Tests TaskCallable's roles, each chosen by an integer beside its arguments, against Notifee's
 * real database, WorkManager and event bus under Robolectric. Database reads run off the main
 * thread, and the stored trigger row is polled for because it is written asynchronously. The
 * trigger test registers an event listener and always unregisters it in finally, so no listener
 * leaks into other tests. The builder test reads the builder's private notification to check light
 * flags before build, then builds the notification to check its text and intents.
 */
package app.callables

import android.app.Application
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.notifee.core.model.NotificationAndroidStyleModel
import com.google.common.util.concurrent.MoreExecutors
import n.o.t.i.f.e.e.s
import n.o.t.i.f.e.e.u
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import app.util.HiddenMembers
import android.app.Notification
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.notifee.core.EventSubscriber
import app.notifee.core.InitProvider
import app.notifee.core.event.BlockStateEvent
import app.notifee.core.event.ForegroundServiceEvent
import app.notifee.core.event.LogEvent
import app.notifee.core.event.NotificationEvent
import app.notifee.core.interfaces.EventListener
import app.notifee.core.model.NotificationAndroidModel
import app.notifee.core.model.NotificationModel
import com.evlato.AppHost
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskCallableTest {
    @Test
    fun workDataIsFetchedByIdFromNotifeesDatabase() {
        // Notifee's database repository for the application; the same instance is fetched again
        // later to read rows back.
        val repository = app.notifee.core.database.a.a(RuntimeEnvironment.getApplication())
        var found: Any? = null
        // Starts as a non-null object, so the final assertNull shows the call really returned
        // null.
        var missing: Any? = Any()
        // Room refuses reads on the main thread.
        Thread {
            (repository.a as s).a(u("trigger-1", byteArrayOf(1), byteArrayOf(2), false))
            found = TaskCallable(repository, 10, "trigger-1").call()
            // A null id finds nothing.
            missing = TaskCallable(repository, 10, null).call()
        }.apply { start(); join() }
        val row = found as u
        assertEquals("trigger-1", row.a)
        // The row read back carries the same values given to u's constructor.
        assertEquals(listOf<Byte>(2), row.c.toList())
        assertEquals(false, row.d)
        assertNull(missing)
    }

    @Test
    fun messagingStyleIsBuiltByNotifeesOwnStep() {
        val message = Bundle().apply {
            putString("text", "See you at noon")
            putDouble("timestamp", 1000.0)
        }
        val style = NotificationAndroidStyleModel.fromBundle(Bundle().apply {
            putInt("type", 3)
            putBundle("person", Bundle().apply { putString("name", "Ada") })
            putParcelableArrayList("messages", arrayListOf(message))
        })
        // A direct executor service runs the style's work on the calling thread, so call() returns
        // the finished MessagingStyle.
        val built = TaskCallable(style, 11, MoreExecutors.newDirectExecutorService()).call() as NotificationCompat.MessagingStyle
        assertEquals("Ada", built.user.name)
        assertEquals("See you at noon", built.messages.single().text.toString())
    }

    @Test
    fun aTimestampTriggerIsStoredScheduledAndAnnounced() {
        // AppHost is started before the trigger is scheduled.
        AppHost.start()
        val events = ArrayList<NotificationEvent>()
        val listener = object : EventListener {
            override fun onNotificationEvent(event: NotificationEvent) {
                events.add(event)
            }
            override fun onLogEvent(event: LogEvent) = Unit
            override fun onBlockStateEvent(event: BlockStateEvent) = Unit
            override fun onForegroundServiceEvent(event: ForegroundServiceEvent) = Unit
        }
        // The listener is registered before the call so the notification event it should receive
        // is not missed.
        EventSubscriber.register(listener)
        try {
            val context = RuntimeEnvironment.getApplication()
            val model = NotificationModel(Bundle().apply {
                putString("id", "n1")
                putBundle("android", Bundle().apply { putString("channelId", "news") })
            })
            val trigger = Bundle().apply {
                putInt("type", 0)
                // The trigger time is 90.5 s from now.
                putDouble("timestamp", (System.currentTimeMillis() + 90_500).toDouble())
            }
            // The call stores the trigger row, enqueues delayed work and announces an event.
            TaskCallable(trigger, 8, model).call()

            // The row is written on Notifee's database executor.
            val repository = app.notifee.core.database.a.a(context)
            var stored: u? = null
            val deadline = System.currentTimeMillis() + 5_000
            // The lookup is repeated until the row appears or 5 s pass. stored!! then fails the
            // test if it never appeared.
            while (stored == null && System.currentTimeMillis() < deadline) {
                stored = repository.b("n1").get(5, TimeUnit.SECONDS)
            }
            assertTrue(stored!!.c.isNotEmpty())
            // The work is unique per notification, named "trigger:" plus the notification id.
            val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("trigger:n1").get(5, TimeUnit.SECONDS).single()
            assertEquals(WorkInfo.State.ENQUEUED, work.state)
            // 90.5 s ahead rounds down to 90 s.
            assertEquals(90_000L, work.initialDelayMillis)
            shadowOf(Looper.getMainLooper()).idle()
            // The event is delivered through the main looper. Exactly one must arrive, with a
            // equal to 7.
            assertEquals(7, events.single().a)
        } finally {
            // Unregistering in finally keeps the listener from outliving a failed assertion.
            EventSubscriber.unregister(listener)
        }
    }

    @Test
    fun aNotificationIsBuiltFromItsAndroidModel() {
        // Notifee's init provider is registered under this authority before the notification is
        // built.
        Robolectric.setupContentProvider(InitProvider::class.java, "com.evlato.notifee-init-provider")
        val android = Bundle().apply {
            putString("channelId", "news")
            putInt("smallIcon", android.R.drawable.ic_dialog_info)
            // The list gives the light colour, then 300 ms on and 1000 ms off.
            putSerializable("lights", arrayListOf<Any>("#00ff00", 300, 1000))
            putBundle("pressAction", Bundle().apply { putString("id", "default") })
        }
        val model = NotificationModel(Bundle().apply {
            putString("id", "n2")
            // Markup in the title is expected to be parsed, leaving the plain text "Sale".
            putString("title", "<b>Sale</b>")
            putString("body", "Today only")
            putBundle("android", android)
        })
        val builder = TaskCallable(NotificationAndroidModel.fromBundle(android), 9, model).call() as NotificationCompat.Builder
        // The builder's private notification holds the light settings before build() is called.
        val lights = HiddenMembers.get(NotificationCompat.Builder::class.java, builder, "mNotification") as Notification
        assertEquals(300, lights.ledOnMS)
        // With a non-zero off time the show-lights flag is set.
        assertTrue(lights.flags and Notification.FLAG_SHOW_LIGHTS != 0)
        val notification = builder.build()
        assertEquals("Sale", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Today only", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // A default of true is passed, so a false result proves the extra was written as false.
        assertEquals(false, notification.extras.getBoolean("android.chronometerCountDown", true))
        assertNotNull(notification.contentIntent)
        // With a pressAction given, the built notification has both a content intent and a delete
        // intent.
        assertNotNull(notification.deleteIntent)

        // Lights that are never off leave the light flag cleared.
        android.putSerializable("lights", arrayListOf<Any>("#00ff00", 300, 0))
        val steady = TaskCallable(NotificationAndroidModel.fromBundle(android), 9, model).call() as NotificationCompat.Builder
        // An off time of 0 leaves FLAG_SHOW_LIGHTS cleared.
        assertEquals(0, (HiddenMembers.get(NotificationCompat.Builder::class.java, steady, "mNotification") as Notification).flags and Notification.FLAG_SHOW_LIGHTS)
    }
}
