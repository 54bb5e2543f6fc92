/*
 * A one-method interface whose provide call returns a non-null value.
 */
package app.inject

/** Gives a value. */
fun interface ValueProvider {
    fun provide(): Any
}
