/*
 * Checks NotificationContinuation's two roles. As a task continuation, it turns a messaging Bundle
 * into NotificationData. It also rewraps a registrar's Firebase components so that named ones are
 * built through ComponentFactory. Both tests share the single INSTANCE.
 */
package app.messaging

import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.factory.ComponentFactory
import app.notification.NotificationData
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentRegistrar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A messaging task's result turned into notification data; Firebase components made through a traced factory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationContinuationTest {
    private val continuation = NotificationContinuation.INSTANCE

    @Test
    fun aMessagingResultBecomesItsNotificationDataAndAFailureItsError() {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Hi")
        // The intent must be stored as a Parcelable under the notification_data key for then to
        // find it.
        val bundle = Bundle().apply { putParcelable("notification_data", intent) }
        assertSame(intent, (continuation.then(Tasks.forResult(bundle)) as NotificationData).intent)
        // A bundle without that key yields null rather than an error.
        assertNull(continuation.then(Tasks.forResult(Bundle())))
        val failure = IllegalStateException("no token")
        // then reads the task's result. For a failed task, Tasks throws RuntimeExecutionException
        // with the original failure as its cause, and then lets that exception through.
        val thrown = assertThrows(RuntimeExecutionException::class.java) {
            continuation.then(Tasks.forException<Bundle>(failure))
        }
        assertSame(failure, thrown.cause)
    }

    @Test
    fun namedComponentsAreRebuiltWithAWrappingFactory() {
        val named = Component.builder(String::class.java).name("fire-test").factory { "made" }.build()
        val unnamed = Component.of(CharSequence::class.java, "ready" as CharSequence)
        val registrar = ComponentRegistrar { listOf(named, unnamed) }
        // Only the named component is rebuilt, and the list keeps the order the registrar gave.
        val wrapped = continuation.wrapComponents(registrar)
        assertEquals(2, wrapped.size)
        val rebuilt = wrapped[0] as Component<*>
        assertTrue(rebuilt.factory is ComponentFactory)
        // The wrapping factory still returns what the original factory made. A mock container is
        // enough because that factory never uses it.
        assertEquals("made", rebuilt.factory.create(Mockito.mock(ComponentContainer::class.java)))
        // A component without a name comes back as the very same instance.
        assertSame(unnamed, wrapped[1])
        assertSame(named, registrar.components[0])
    }
}
