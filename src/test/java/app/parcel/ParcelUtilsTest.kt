package app.parcel

import android.os.Parcel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ParcelUtils: channels made as kotlinx.coroutines makes them, and the parcel writer's headers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParcelUtilsTest {
    private fun channel(capacity: Int, mask: Int, overflow: BufferOverflow): Channel<Int> =
        ParcelUtils.createChannel(capacity, mask, overflow)

    @Test
    fun channelsBufferAndConflateAsTheirCapacityAndOverflowSay() {
        // A buffered channel takes as many values as its capacity, then refuses.
        val buffered = channel(2, 0, BufferOverflow.SUSPEND)
        assertTrue(buffered.trySend(1).isSuccess)
        assertTrue(buffered.trySend(2).isSuccess)
        assertFalse(buffered.trySend(3).isSuccess)
        assertEquals(1, buffered.tryReceive().getOrNull())

        // A conflated channel keeps only the latest value.
        val conflated = channel(Channel.CONFLATED, 0, BufferOverflow.SUSPEND)
        conflated.trySend(1)
        conflated.trySend(2)
        assertEquals(2, conflated.tryReceive().getOrNull())
        assertNull(conflated.tryReceive().getOrNull())

        // A full channel that drops its latest keeps the first; mask bit 2 makes it suspend instead.
        val dropLatest = channel(1, 0, BufferOverflow.DROP_LATEST)
        dropLatest.trySend(1)
        dropLatest.trySend(2)
        assertEquals(1, dropLatest.tryReceive().getOrNull())
        val suspending = channel(1, 2, BufferOverflow.DROP_LATEST)
        suspending.trySend(1)
        assertFalse(suspending.trySend(2).isSuccess)

        assertThrows(IllegalArgumentException::class.java) { channel(Channel.CONFLATED, 0, BufferOverflow.DROP_LATEST) }
    }

    @Test
    fun aFieldsHeaderCarriesItsIdAndTheSizeWrittenAfterIt() {
        val parcel = Parcel.obtain()
        ParcelUtils.writeString(parcel, 3, "abc")
        ParcelUtils.writeBundle(parcel, 4, null)
        val end = parcel.dataPosition()
        parcel.setDataPosition(0)
        assertEquals(3 or 0xffff0000.toInt(), parcel.readInt())
        val size = parcel.readInt()
        val start = parcel.dataPosition()
        assertEquals("abc", parcel.readString())
        assertEquals(size, parcel.dataPosition() - start)
        // A null field writes nothing at all.
        assertEquals(end, parcel.dataPosition())
    }
}
