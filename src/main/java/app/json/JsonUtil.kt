/*
 * Deep-compares org.json objects: isEqual checks that the key sets match, then valuesEqual
 * recurses into nested objects and arrays and uses equals for everything else.
 */
package app.json

import org.json.JSONArray
import org.json.JSONObject

/** JSON comparisons. */
object JsonUtil {
    /** True when both are null, or hold the same names with equal values, arrays in order. */
    @JvmStatic
    fun isEqual(a: JSONObject?, b: JSONObject?): Boolean {
        if (a == null || b == null) return a == null && b == null
        // Equal sizes plus every key of a found in b means the key sets match, so b's keys are not
        // walked again.
        if (a.length() != b.length()) return false
        return a.keys().asSequence().all { b.has(it) && valuesEqual(a.opt(it), b.opt(it)) }
    }

    private fun valuesEqual(x: Any?, y: Any?): Boolean = when {
        x is JSONObject && y is JSONObject -> isEqual(x, y)
        x is JSONArray && y is JSONArray -> x.length() == y.length() && (0 until x.length()).all { valuesEqual(x.opt(it), y.opt(it)) }
        else -> x == y
    }
}
