/*
 * Checks CallableTask's roles. A laid-out view is drawn to a JPEG and returned as Base64 text. A
 * payload is carried into the request object. A client call is refused with IllegalStateException.
 */
package app.parcel

import android.app.Application
import android.graphics.Color
import android.util.Base64
import android.view.View
import com.google.android.gms.internal.measurement.b5_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The callable's roles: a view's snapshot as Base64 JPEG, a request's parcel, the client-side guard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallableTaskTest {
    @Test
    fun aLaidOutViewIsSnapshottedAsBase64Jpeg() {
        val view = View(RuntimeEnvironment.getApplication()).apply {
            setBackgroundColor(Color.RED)
            // layout gives the view a 20 by 10 size. An unlaid view has zero size, and call then
            // returns an empty string, as the next assertion shows.
            layout(0, 0, 20, 10)
        }
        val jpeg = Base64.decode(CallableTask(view).call() as String, Base64.NO_WRAP)
        // FF D8 is the JPEG start-of-image marker, so the decoded text is a JPEG.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), jpeg.take(2))
        assertEquals("", CallableTask(View(RuntimeEnvironment.getApplication())).call())

        assertEquals("payload", (CallableTask(U3.g0_2("payload")).call() as b5_2).payload)
        val client = U3.v0()
        // The call throws IllegalStateException, and the runs count read through the client shows
        // one run.
        assertThrows(IllegalStateException::class.java) { CallableTask(client, U3.v_2(), "callback").call() }
        assertEquals(1, client.a.h_2.runs)
    }
}
