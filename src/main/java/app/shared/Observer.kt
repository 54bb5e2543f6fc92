/*
 * A one-method callback that takes no arguments and is called on any change.
 */
package app.shared

/** Told when what it watches changes. */
fun interface Observer {
    fun onChanged()
}
