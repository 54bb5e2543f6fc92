/*
 * Holds the protocol version, 1, as a static field that Java can read.
 */
package app.messaging

/** The cloud messaging binder protocol's version. */
object BinderSupport {
    @JvmField
    val version = 1
}
