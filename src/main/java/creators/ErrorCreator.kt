/*
 * Every create call throws Gson's JsonIOException carrying the stored message, so create never
 * returns a value.
 */
package creators

import app.collections.Factory
import com.google.gson.JsonIOException

/** A creator that can't make its type: each request fails with the stored message. */
class ErrorCreator(@JvmField val message: String, @JvmField val kind: Int, @JvmField val flag: Boolean) : Factory {
    override fun create(): Any = throw JsonIOException(message)
}
