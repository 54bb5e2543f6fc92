/*
 * A mutable box; calling update and assigning value directly do the same thing.
 */
package app.results

/** Holds a result that may be updated in place. */
class ResultHolder(@JvmField var value: Any?) {
    fun update(value: Any?) {
        this.value = value
    }
}
