/*
 * Checks BillingThreadFactory's thread naming and that its threads run their work. Also drives
 * BillingOverrideCallbackStub the way a binder call would: each call builds a data parcel,
 * transacts, and rethrows any exception written to the reply.
 */
package app.billing.override

import android.os.BadParcelableException
import android.os.Parcel
import com.google.android.gms.internal.play_billing.o2_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingOverrideTest {
    @Test
    fun namesThreadsByKindAndRunsTheirWork() {
        val ran = AtomicInteger()
        val work = Runnable { ran.incrementAndGet() }
        // The second argument picks the naming. With 2, threads get the prefix and a counter
        // starting at 1; with 1, every thread gets the bare prefix.
        val prefixed = BillingThreadFactory("io", 2)
        val first = prefixed.newThread(work)
        val second = prefixed.newThread(work)
        val fixed = BillingThreadFactory("billing", 1).newThread(work)
        assertEquals(listOf("io-1", "io-2", "billing"), listOf(first.name, second.name, fixed.name))
        // Each thread is joined before the next one starts, so all three increments are done
        // before the count is read.
        listOf(first, second, fixed).forEach { it.start(); it.join() }
        assertEquals(3, ran.get())
    }

    @Test
    fun overrideCallbackHandsItsOneIntToTheListener() {
        val results = mutableListOf<Int>()
        val stub = BillingOverrideCallbackStub(o2_2 { results.add(it) })
        fun call(code: Int, vararg values: Int): Boolean {
            val data = Parcel.obtain()
            data.writeInterfaceToken(stub.descriptor)
            values.forEach { data.writeInt(it) }
            // Rewinds the parcel so the stub reads the interface token and the ints from the
            // start.
            data.setDataPosition(0)
            val reply = Parcel.obtain()
            val handled = stub.transact(code, data, reply, 0)
            // A failure travels back in the reply, as across processes.
            reply.readException()
            return handled
        }
        assertTrue(call(1, 7))
        // Code 2 is not handled: transact returns false and the listener is not called.
        assertFalse(call(2, 8))
        // A parcel with more than the one int is refused before the listener runs.
        assertThrows(BadParcelableException::class.java) { call(1, 9, 10) }
        assertEquals(listOf(7), results)
    }
}
