/*
 * Drives AbstractBarcodeEncoder through StringEncoder, a subclass that handles only strings and
 * nulls and draws each '1' as a bar. The first test sends values through the serializer entry
 * points and checks what reaches the subclass and what the base rejects. The second renders a
 * three-module code into a bit matrix and maps billing response codes to their error types with
 * createWriter.
 */
package app.billing.override

import android.app.Application
import android.graphics.Matrix
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import app.billing.SubResponseCode
import billing.ItemAlreadyOwnedError
import billing.UnrecognizedResponseError
import descriptors.TypeDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import serial.ValueEncoder
import serializers.SerializerException
import serializers.ValueSerializer

/** AbstractBarcodeEncoder's values, bars and billing errors, through a subclass of the test's own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbstractBarcodeEncoderTest {
    /** Supports strings and null, and draws "1" as a bar and anything else as a space. */
    private class StringEncoder : AbstractBarcodeEncoder() {
        /**
         * Records every value the base hands down, in order and including nulls, so the whole
         * sequence can be compared at once.
         */
        val written = mutableListOf<String?>()
        override fun encodeString(value: String) { written.add(value) }
        override fun encodeNull() { written.add(null) }
        /**
         * One module per character, so "101" gives [true, false, true].
         */
        override fun encodeBits(contents: String) = BooleanArray(contents.length) { contents[it] == '1' }
        /**
         * These layout and animation hooks are not exercised here, so they return 0 or do nothing.
         */
        override fun measureMargin(view: View, marginLayout: ViewGroup.MarginLayoutParams) = 0
        override fun getDefaultSize() = 0
        override fun applyMatrix(matrix: Matrix?, bounds: Rect, bitmapWidth: Int, bitmapHeight: Int, left: Float, top: Float, scaleX: Float, scaleY: Float) {}
        override fun animateView(i: Int, view: View): ViewPropertyAnimator = view.animate()
    }

    /**
     * Builds a serializer whose descriptor reports the given nullability. It routes null, String
     * and Int to the matching encoder call and writes nothing for any other type.
     */
    private fun serializer(nullable: Boolean): ValueSerializer = object : ValueSerializer {
        override val descriptor: TypeDescriptor = object : TypeDescriptor { override val isNullable = nullable }
        override fun serialize(encoder: ValueEncoder, value: Any?) {
            when (value) {
                null -> encoder.encodeNull()
                is String -> encoder.encodeString(value)
                is Int -> encoder.encodeInt(value)
            }
        }
    }

    @Test
    fun aSubclassWritesTheKindsItSupportsAndEveryOtherKindIsRejected() {
        val encoder = StringEncoder()
        encoder.encodeSerializableValue(serializer(false), "code")
        // The nullable element path with a null value ends in encodeNull, which StringEncoder
        // records as a null entry.
        encoder.encodeNullableSerializableElement(serializer(true).descriptor, 0, serializer(true), null)
        assertEquals(listOf("code", null), encoder.written)
        // An Int goes to encodeInt, which StringEncoder does not override, so the base's default
        // throws SerializerException.
        val rejected = assertThrows(SerializerException::class.java) { encoder.encodeSerializableValue(serializer(false), 7) }
        assertTrue(rejected.message!!.startsWith("Non-serializable") && rejected.message!!.contains("is not supported by"))
    }

    @Test
    fun barsAreCentredAtTheirWidthAndResponseCodesBecomeTheirErrors() {
        val matrix = StringEncoder().encode("101", 0, null)
        assertEquals(200, matrix.width)
        // Three modules and the default margin of 10 give bars 15 columns wide, centred.
        assertTrue(matrix.isSet(78, 0))
        // With 15 columns per module, the code spans 3 × 15 = 45 columns and the padding is (200 −
        // 45) / 2 = 77. The modules therefore take columns 77–91, 92–106 and 107–121. Column 78
        // lies in the first bar, 93 in the space and 108 in the last bar, checked here on the
        // bottom row 199.
        assertFalse(matrix.isSet(93, 0))
        assertTrue(matrix.isSet(108, 199))
        // Contents with no modules are refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { StringEncoder().encode("", 0, null) }

        // Response code 7 becomes ItemAlreadyOwnedError and keeps the sub-response code passed in.
        // Code 0 comes back as UnrecognizedResponseError.
        val owned = AbstractBarcodeEncoder.createWriter(7, "owned", SubResponseCode.UserIneligible)
        assertTrue(owned is ItemAlreadyOwnedError)
        assertEquals(SubResponseCode.UserIneligible, owned.subResponseCode)
        assertTrue(AbstractBarcodeEncoder.createWriter(0, "ok", null) is UnrecognizedResponseError)
    }
}
