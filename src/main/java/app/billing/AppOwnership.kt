/*
 * Carries the optional cloud project number and request hash for an app ownership check; params
 * may be null.
 */
package app.billing

/** How app ownership is verified: the Google Cloud project and the request's hash. */
class AppOwnership(@JvmField val params: Params?) {
    class Params(@JvmField val cloudProjectNumber: String, @JvmField val requestHash: String)
}
