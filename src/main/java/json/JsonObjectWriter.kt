/*
 * Wraps Firebase's JSON encoder context, which is built once per writer from the given encoders,
 * and drives it reflectively: add encodes each value into the writer, and finish ends the
 * document.
 */
package json

import app.util.HiddenMembers
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import java.io.Writer

/** Writes objects to writer as JSON with the given encoders: Firebase's own JSON encoder context. */
class JsonObjectWriter(
    @JvmField val writer: Writer,
    objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    fallbackEncoder: ObjectEncoder<Any?>,
    ignoreNullValues: Boolean,
) {
    private val context: Any = HiddenMembers.construct(contextType, writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues)

    fun add(value: Any?) {
        // Every add goes to the one context made at construction, so values are written in call
        // order.
        HiddenMembers.call(contextType, "add", context, value, false)
    }

    /** Ends the JSON; the writer itself stays open. */
    fun finish() {
        HiddenMembers.call(contextType, "close", context)
    }

    private companion object {
        /**
         * Looked up once by name and shared by all writers.
         */
        val contextType = HiddenMembers.type("com.google.firebase.encoders.json.JsonValueObjectEncoderContext")
    }
}
