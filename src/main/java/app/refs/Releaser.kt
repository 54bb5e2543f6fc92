/*
 * A one-method callback that gets a value back, which may be null.
 */
package app.refs

/** Takes back a value that a client held. */
fun interface Releaser {
    fun release(value: Any?)
}
