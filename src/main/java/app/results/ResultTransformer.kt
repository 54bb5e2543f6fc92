/*
 * Follows value through nested holders until it reaches something that is not a holder, so
 * holder(holder(5)) gives 5.
 */
package app.results

/** Turns a held result into the value handed on: a holder's value, unwrapped from nested holders. */
object ResultTransformer {
    @JvmStatic
    fun transform(source: ResultHolder): Any? {
        var value = source.value
        while (value is ResultHolder) value = value.value
        return value
    }
}
