/*
 * Gives a base for writers that turn a string into a row of on/off modules and draw them as
 * vertical stripes in a BitMatrix. It is also a serialization encoder that rejects every primitive
 * value unless a subclass overrides that writer. encode gets the modules from the subclass through
 * encodeBits and a default margin from getDefaultMargin, then widens each module into an
 * equal-width, full-height column. Each element-level write calls the onElement hook first and
 * then the matching value write. beginStructure and beginCollection return this same instance, so
 * nested structures share one encoder and one hook, and the companion's static helpers use none of
 * the instance state.
 */
package app.billing.override

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Matrix
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.core.view.children
import billing.BillingError
import billing.BillingUnavailableError
import billing.DeveloperError
import billing.FeatureNotSupportedError
import billing.GeneralError
import billing.ItemAlreadyOwnedError
import billing.ItemNotOwnedError
import billing.ItemUnavailableError
import billing.NetworkError
import billing.ServiceDisconnectedError
import billing.ServiceTimeoutError
import billing.ServiceUnavailableError
import app.billing.SubResponseCode
import billing.UnrecognizedResponseError
import billing.UserCanceledError
import builtins.ElementDescriptor
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.play_billing.zzc
import app.util3.toSubResponseCode
import app.barcode.BarcodeWriter
import app.matrix.EncodedMatrix
import com.evlato.R
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import descriptors.TypeDescriptor
import errors.NoMatchingBranchException
import app.util4.HandlerUtils
import scaling.TransformProvider
import serial.StructureEncoder
import serial.ValueEncoder
import serializers.SerializerException
import serializers.ValueSerializer
import values.EmptyValue
import values.OptionalValue
import values.PresentValue
import java.io.File
import java.io.IOException
import java.util.EnumMap
import java.util.Locale

abstract class AbstractBarcodeEncoder : TransformProvider, ValueEncoder, StructureEncoder, BarcodeWriter {

    /**
     * Used by encode only when the hints map has no MARGIN entry.
     */
    open fun getDefaultMargin(): Int {
        return 10
    }

    /**
     * Divides the target bounds by the bitmap size on each axis, so bounds of 300x150 over a
     * 100x50 bitmap give scaleX 3.0 and scaleY 3.0. applyMatrix then writes into the given matrix,
     * and that same instance is returned, which may be null.
     */
    open fun mapMatrix(matrix: Matrix?, bounds: Rect, bitmapWidth: Int, bitmapHeight: Int, left: Float, top: Float): Matrix? {
        val scaleX = bounds.width() / bitmapWidth.toFloat()
        val scaleY = bounds.height() / bitmapHeight.toFloat()
        applyMatrix(matrix, bounds, bitmapWidth, bitmapHeight, left, top, scaleX, scaleY)
        return matrix
    }

    abstract fun measureMargin(view: View, marginLayout: ViewGroup.MarginLayoutParams): Int

    /**
     * No state is pushed for a nested structure, which is why endStructure can stay empty.
     */
    override fun beginStructure(descriptor: TypeDescriptor): ValueEncoder {
        return this
    }

    /**
     * Called before every element write below, with the containing descriptor and the element
     * index; the default does nothing.
     */
    open fun onElement(descriptor: TypeDescriptor, index: Int) {
    }

    /**
     * Always throws. Every primitive writer in this class funnels here, and the message names the
     * runtime class of the value and of the concrete encoder.
     */
    open fun unsupported(value: Any) {
        throw SerializerException(
            "Non-serializable " + value::class + " is not supported by " +
                this::class + " encoder"
        )
    }

    /**
     * Returning true means elements that hold their default values are written too.
     */
    override fun shouldEncodeElementDefault(descriptor: TypeDescriptor): Boolean {
        return true
    }

    override fun endStructure(descriptor: TypeDescriptor) {
    }

    override fun encodeByte(value: Byte) {
        unsupported(value)
    }

    override fun encodeShort(value: Short) {
        unsupported(value)
    }

    override fun encodeInt(value: Int) {
        unsupported(value)
    }

    override fun encodeLong(value: Long) {
        unsupported(value)
    }

    override fun encodeFloat(value: Float) {
        unsupported(value)
    }

    override fun encodeDouble(value: Double) {
        unsupported(value)
    }

    override fun encodeBoolean(value: Boolean) {
        unsupported(value)
    }

    override fun encodeChar(value: Char) {
        unsupported(value)
    }

    override fun encodeString(value: String) {
        unsupported(value)
    }

    override fun encodeEnum(enumDescriptor: TypeDescriptor, index: Int) {
        // The index is boxed as an Int, so the error names Int rather than the enum type.
        unsupported(index)
    }

    abstract fun getDefaultSize(): Int

    /**
     * Null gets its own message instead of going through unsupported, since there is no runtime
     * class to name.
     */
    override fun encodeNull() {
        throw SerializerException("'null' is not supported by default")
    }

    abstract fun applyMatrix(matrix: Matrix?, bounds: Rect, bitmapWidth: Int, bitmapHeight: Int, left: Float, top: Float, scaleX: Float, scaleY: Float)

    abstract fun encodeBits(contents: String): BooleanArray

    abstract fun animateView(i: Int, view: View): ViewPropertyAnimator

    /**
     * Worked example: 50 modules with margin 10 give fullWidth 60, width 200, multiple 200 / 60 =
     * 3 and leftPadding (200 - 150) / 2 = 25. The bars then span columns 25 to 174 of a 200x200
     * matrix.
     */
    override fun encode(contents: String?, i: Int, map: EnumMap<*, *>?): EncodedMatrix {
        // Null and empty strings both fail here with IllegalArgumentException, before any subclass
        // code runs.
        require(!contents.isNullOrEmpty()) { "Found empty contents" }

        val defaultMargin = getDefaultMargin()

        // Without hints an empty map is used, so the MARGIN lookup below falls back to the
        // default.
        @Suppress("UNCHECKED_CAST")
        val encodeHints = (map ?: EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)) as MutableMap<EncodeHintType, *>
        // The hint value goes through toString() and toInt(), so an Integer or a numeric string
        // works, and anything else throws NumberFormatException.
        val margin = if (encodeHints.containsKey(EncodeHintType.MARGIN)) encodeHints.get(EncodeHintType.MARGIN).toString().toInt() else defaultMargin
        val code = encodeBits(contents)
        val inputWidth = code.size
        val fullWidth = inputWidth + margin
        // Narrow codes are padded up to 200 columns; wider ones keep their own width, which gives
        // multiple 1.
        val width = maxOf(200, fullWidth)
        // Height is always 200, whatever the content.
        val height = maxOf(1, 200)
        // Integer division gives every module the same whole number of columns, and the leftover
        // columns are split as padding.
        val multiple = width / fullWidth
        var leftPadding = (width - inputWidth * multiple) / 2
        val matrix = BitMatrix(width, height)

        for (inputX in 0 until inputWidth) {
            // A false module draws nothing but still advances leftPadding by multiple, which keeps
            // later bars in place.
            if (code[inputX]) {
                matrix.setRegion(leftPadding, 0, multiple, height)
            }
            leftPadding += multiple
        }
        return EncodedMatrix(matrix)
    }

    companion object {
        // Writes alternating runs of values starting at [start] and returns the total run length
        @JvmStatic
        fun fillRuns(target: BooleanArray, start: Int, runs: IntArray, startValue: Boolean): Int {
            var position = start
            var total = 0
            var value = startValue
            // A zero-length run writes nothing but still flips the value. target must hold start
            // plus the sum of runs, or the loop throws ArrayIndexOutOfBoundsException. For
            // example, start 2, runs [1, 2] and true set index 2 true and indexes 3 and 4 false,
            // then return 3.
            for (run in runs) {
                var written = 0
                while (written < run) {
                    target[position] = value
                    written++
                    position++
                }
                total += run
                value = !value
            }
            return total
        }

        @JvmStatic
        @Throws(IOException::class)
        fun ensureParentDirectory(file: File) {
            // canonicalFile resolves relative and dot segments first and may itself throw
            // IOException. A file at the filesystem root has no parent, so nothing is done.
            val parentFile = file.canonicalFile.parentFile
            if (parentFile != null) {
                parentFile.mkdirs()
                // mkdirs returns false both on failure and when the folder already exists, so the
                // outcome is judged by isDirectory instead.
                if (!parentFile.isDirectory) {
                    throw IOException("Unable to create parent directories of $file")
                }
            }
        }

        // Maps a billing response code to its error type
        @JvmStatic
        fun createWriter(code: Int, message: String, subResponseCode: SubResponseCode?): BillingError {
            // Codes 0, 9, 10, 11 and any other unlisted value fall to UnrecognizedResponseError;
            // for example, 12 gives NetworkError. The sub-response code is set after construction,
            // so it overwrites any value the error held.
            val subResponse = when (code) {
                -3 -> ServiceTimeoutError(message)
                -2 -> FeatureNotSupportedError(message)
                -1 -> ServiceDisconnectedError(message)
                1 -> UserCanceledError(message)
                2 -> ServiceUnavailableError(message)
                3 -> BillingUnavailableError(message)
                4 -> ItemUnavailableError(message)
                5 -> DeveloperError(message)
                6 -> GeneralError(message)
                7 -> ItemAlreadyOwnedError(message)
                8 -> ItemNotOwnedError(message)
                12 -> NetworkError(message)
                else -> UnrecognizedResponseError(message)
            }
            subResponse.subResponseCode = subResponseCode
            return subResponse
        }

        @JvmStatic
        fun isRtl(context: Context): Boolean {
            // The checks run in a fixed order. Without the manifest RTL flag the answer is false
            // regardless. Then a stored force flag or the FORCE_RTL_FOR_TESTING system property
            // forces true, a stored allow flag of false forces false, and only after all that does
            // the locale decide.
            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL) == 0) {
                return false
            }
            val i18nPrefs = context.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", Context.MODE_PRIVATE)
            if (i18nPrefs.getBoolean("RCTI18nUtil_forceRTL", false)) {
                return true
            }
            if (System.getProperty("FORCE_RTL_FOR_TESTING", "false").equals("true", ignoreCase = true)) {
                return true
            }
            if (!i18nPrefs.getBoolean("RCTI18nUtil_allowRTL", true)) {
                return false
            }
            // This takes the current default locale.
            val locale = Locale.getDefault()
            return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
        }

        @JvmStatic
        fun hasTaggedChild(viewGroup: ViewGroup): Boolean {
            // Only direct children are checked, not deeper descendants. The loop stops at the
            // first child with a non-null tag under R.id.getScreenInfo.
            for (it in viewGroup.children) {
                if (it.getTag(R.id.getScreenInfo) != null) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun fromBillingResult(result: BillingResult): BillingError {
            // The sub-response code is converted with toSubResponseCode before createWriter
            // attaches it.
            return createWriter(
                code = result.responseCode,
                message = result.debugMessage,
                subResponseCode = toSubResponseCode(result.onPurchasesUpdatedSubResponseCode)
            )
        }

        @JvmStatic
        fun unwrapResult(optional: OptionalValue): Any? {
            // EmptyValue maps to null, but a PresentValue holding null also returns null, so
            // callers cannot tell the two apart from the result.
            if (optional == EmptyValue) {
                return null
            }
            // throw otherwise
            if (optional !is PresentValue) throw NoMatchingBranchException(0)
            return optional.value
        }

        @JvmStatic
        fun getFlagOrDefault(supplier: ResultProvider, fallback: Number): Any? {
            // Only Exception subclasses are caught, so an Error from supplier.get() still
            // propagates. On failure the tag and the exception text go to zzc.zzn and fallback is
            // returned as is. The result is Any?, so callers must cast it on either branch.
            return try {
                supplier.get()
            } catch (e: Exception) {
                zzc.zzn("RuntimeFlags", "Fail to get the runtime flags: ".plus(e.toString()))
                fallback
            }
        }
    }

    /**
     * onElement receives the outer descriptor, while beginStructure receives the element's own
     * descriptor and by default returns this.
     */
    override fun encodeInlineElement(descriptor: ElementDescriptor, index: Int): ValueEncoder {
        onElement(descriptor, index)
        return beginStructure(descriptor.elementDescriptorAt(index))
    }

    override fun encodeSerializableValue(serializer: ValueSerializer, value: Any?) {
        // The serializer calls back into this encoder's encode methods, so its writes reenter this
        // same instance.
        serializer.serialize(this, value)
    }

    /**
     * The index is ignored, so a nested element structure opens exactly like a collection.
     */
    override fun beginElementStructure(descriptor: TypeDescriptor, index: Int): StructureEncoder {
        return beginCollection(descriptor)
    }

    override fun beginCollection(descriptor: TypeDescriptor): StructureEncoder {
        return this
    }

    override fun encodeBooleanElement(descriptor: TypeDescriptor, index: Int, value: Boolean) {
        onElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeByteElement(descriptor: ElementDescriptor, index: Int, value: Byte) {
        onElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeShortElement(descriptor: ElementDescriptor, index: Int, value: Short) {
        onElement(descriptor, index)
        encodeShort(value)
    }

    /**
     * Unlike its siblings, this takes index and value before the descriptor, so callers must pass
     * its arguments in that order.
     */
    override fun encodeIntElement(index: Int, value: Int, descriptor: TypeDescriptor) {
        onElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeLongElement(descriptor: TypeDescriptor, index: Int, value: Long) {
        onElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeFloatElement(descriptor: TypeDescriptor, index: Int, value: Float) {
        onElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: TypeDescriptor, index: Int, value: Double) {
        onElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeCharElement(descriptor: ElementDescriptor, index: Int, value: Char) {
        onElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeStringElement(descriptor: TypeDescriptor, index: Int, value: String) {
        onElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeSerializableElement(descriptor: TypeDescriptor, index: Int, serializer: ValueSerializer, value: Any?) {
        onElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun encodeNullableSerializableElement(descriptor: TypeDescriptor, index: Int, serializer: ValueSerializer, value: Any?) {
        onElement(descriptor, index)
        // Null handling here goes to HandlerUtils.encodeNullable, not to encodeNull.
        HandlerUtils.encodeNullable(this, serializer, value)
    }
}
