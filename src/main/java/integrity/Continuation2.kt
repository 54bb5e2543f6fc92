/*
 * Returns the request untyped, as Any, and possibly null.
 */
package integrity

/** Makes the request for a standard integrity token. */
interface Continuation2 {
    fun createStandardIntegrity(): Any?
}
