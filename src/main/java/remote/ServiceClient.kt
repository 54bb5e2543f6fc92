/*
 * Declares one getter whose result is untyped and may be null.
 */
package remote

/** A client of a remote service: the service's proxy once it is connected. */
interface ServiceClient {
    fun getService(): Any?
}
