/*
 * A one-method interface for a value fetched through obtain, which may be null.
 */
package app.inject

/** A value that is made when it is first asked for. */
fun interface LazyValue {
    fun obtain(): Any?
}
