/*
 * Builds a new JSONObject with the integer keys x, y, width and height on each call.
 */
package geometry

import org.json.JSONObject

/** A view's frame as JSON. */
object RectJson {
    @JvmStatic
    fun create(x: Int, y: Int, width: Int, height: Int): JSONObject =
        JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
}
