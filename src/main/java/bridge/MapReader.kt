/*
 * Every getter first asks has(), which is false for a null map, an absent key or a JavaScript
 * null. Only when it is true does the getter read the typed value; otherwise it returns the given
 * default or null.
 */
package bridge

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType

/** Reads a JavaScript map's values, falling back to the default where a key is missing or null. */
object MapReader {
    /**
     * Because the map is checked here, the getters' map!! cannot fail once this returns true.
     */
    private fun has(map: ReadableMap?, key: String): Boolean =
        map != null && map.hasKey(key) && !map.isNull(key)

    @JvmStatic
    fun getString(map: ReadableMap?, key: String, default: String?): String? =
        if (has(map, key)) map!!.getString(key) else default

    @JvmStatic
    fun getBoolean(map: ReadableMap?, key: String, default: Boolean): Boolean =
        if (has(map, key)) map!!.getBoolean(key) else default

    /**
     * The parameters run default, key, map, the reverse of the other getters, so callers must pass
     * them in this order.
     */
    @JvmStatic
    fun getInt(default: Int, key: String, map: ReadableMap?): Int =
        if (has(map, key)) map!!.getInt(key) else default

    /**
     * JavaScript numbers arrive as doubles and are narrowed to Float here, so 0.1 becomes the
     * nearest float value.
     */
    @JvmStatic
    fun getFloat(map: ReadableMap?, key: String, default: Float): Float =
        if (has(map, key)) map!!.getDouble(key).toFloat() else default

    /** A number, or -1.0 where none is given. */
    @JvmStatic
    fun getNumber(map: ReadableMap?, key: String): Double =
        if (has(map, key) && map!!.getType(key) == ReadableType.Number) map.getDouble(key) else -1.0

    /**
     * A present nested map comes back as it is; a missing or null one gives null, never an empty
     * map.
     */
    @JvmStatic
    fun getMap(map: ReadableMap?, key: String): ReadableMap? = if (has(map, key)) map!!.getMap(key) else null

    @JvmStatic
    fun getArray(map: ReadableMap?, key: String): ReadableArray? = if (has(map, key)) map!!.getArray(key) else null
}
