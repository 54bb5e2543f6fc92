/*
 * Checks three groups of ParcelUtils helpers. createChannel builds kotlinx.coroutines channels
 * from a capacity, a mask and an overflow policy. The parcel writers put a header with the field
 * id and a size before each value. The view helpers order views tagged by React Native for
 * accessibility, and switch focus off and back on.
 */
package app.parcel

import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import com.facebook.react.R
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
    /**
     * The mask marks which arguments fall back to their defaults, and 0 keeps the overflow as
     * given.
     */
    private fun channel(capacity: Int, mask: Int, overflow: BufferOverflow): Channel<Int> =
        ParcelUtils.createChannel(capacity, mask, overflow)

    @Test
    fun channelsBufferAndConflateAsTheirCapacityAndOverflowSay() {
        // A buffered channel takes as many values as its capacity, then refuses.
        val buffered = channel(2, 0, BufferOverflow.SUSPEND)
        assertTrue(buffered.trySend(1).isSuccess)
        assertTrue(buffered.trySend(2).isSuccess)
        // trySend never suspends, so with both slots full it reports failure instead.
        assertFalse(buffered.trySend(3).isSuccess)
        // Values leave in the order they were sent.
        assertEquals(1, buffered.tryReceive().getOrNull())

        // A conflated channel keeps only the latest value.
        val conflated = channel(Channel.CONFLATED, 0, BufferOverflow.SUSPEND)
        conflated.trySend(1)
        conflated.trySend(2)
        assertEquals(2, conflated.tryReceive().getOrNull())
        // Once the one kept value is taken, the channel is empty.
        assertNull(conflated.tryReceive().getOrNull())

        // A full channel that drops its latest keeps the first; mask bit 2 makes it suspend instead.
        val dropLatest = channel(1, 0, BufferOverflow.DROP_LATEST)
        dropLatest.trySend(1)
        dropLatest.trySend(2)
        // The second value was dropped because the buffer was full.
        assertEquals(1, dropLatest.tryReceive().getOrNull())
        val suspending = channel(1, 2, BufferOverflow.DROP_LATEST)
        suspending.trySend(1)
        // With the overflow falling back to SUSPEND, a full channel refuses the second value
        // instead of dropping it.
        assertFalse(suspending.trySend(2).isSuccess)

        // kotlinx.coroutines does not allow a conflated channel with any overflow other than
        // SUSPEND, so creation throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { channel(Channel.CONFLATED, 0, BufferOverflow.DROP_LATEST) }
    }

    @Test
    fun aFieldsHeaderCarriesItsIdAndTheSizeWrittenAfterIt() {
        val parcel = Parcel.obtain()
        ParcelUtils.writeString(parcel, 3, "abc")
        ParcelUtils.writeBundle(parcel, 4, null)
        val end = parcel.dataPosition()
        parcel.setDataPosition(0)
        // The header is the field id with 0xffff in the upper 16 bits, so id 3 reads as
        // 0xffff0003. The size follows as a separate int.
        assertEquals(3 or 0xffff0000.toInt(), parcel.readInt())
        val size = parcel.readInt()
        val start = parcel.dataPosition()
        assertEquals("abc", parcel.readString())
        // The size counts only the bytes written after the size int, here the string's.
        assertEquals(size, parcel.dataPosition() - start)
        // A null field writes nothing at all.
        assertEquals(end, parcel.dataPosition())
    }

    @Test
    fun viewsTaggedByReactNativeKeepTheAccessibilityOrderAsked() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val root = FrameLayout(context)
        // view_tag_native_id holds the id that order lists. The view named other carries no id, so
        // it is never placed.
        val first = View(context).apply { setTag(R.id.view_tag_native_id, "first"); isFocusable = true }
        val second = View(context).apply { setTag(R.id.view_tag_native_id, "second"); isFocusable = true }
        val other = View(context).apply { isFocusable = true }
        listOf(first, second, other).forEach(root::addView)
        val order = listOf("second", "first")
        val result = arrayOfNulls<View>(2)
        // Each view whose id is in order is stored at that id's index, so second lands at 0 and
        // first at 1 whatever their child order.
        for (i in 0 until root.childCount) ParcelUtils.collectViewsInOrder(root.getChildAt(i), root, order, result)
        assertEquals(listOf(second, first), result.toList())

        // Views outside the order lose their focus, and it comes back as it was.
        ParcelUtils.disableFocusOutside(root, order)
        assertTrue(first.isFocusable)
        assertFalse(other.isFocusable)
        // The former focusability is kept in the original_focusability tag, which restoreFocusable
        // reads back.
        assertEquals(true, other.getTag(R.id.original_focusability))
        ParcelUtils.restoreFocusable(other)
        assertTrue(other.isFocusable)
    }
}
