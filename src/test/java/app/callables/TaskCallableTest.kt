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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskCallableTest {
    @Test
    fun workDataIsFetchedByIdFromNotifeesDatabase() {
        val repository = app.notifee.core.database.a.a(RuntimeEnvironment.getApplication())
        var found: Any? = null
        var missing: Any? = Any()
        // Room refuses reads on the main thread.
        Thread {
            (repository.a as s).a(u("trigger-1", byteArrayOf(1), byteArrayOf(2), false))
            found = TaskCallable(repository, 10, "trigger-1").call()
            missing = TaskCallable(repository, 10, null).call()
        }.apply { start(); join() }
        val row = found as u
        assertEquals("trigger-1", row.a)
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
        val built = TaskCallable(style, 11, MoreExecutors.newDirectExecutorService()).call() as NotificationCompat.MessagingStyle
        assertEquals("Ada", built.user.name)
        assertEquals("See you at noon", built.messages.single().text.toString())
    }
}
