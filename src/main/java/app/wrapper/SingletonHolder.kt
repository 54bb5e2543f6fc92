/*
 * Shared across the process, and null until it is first assigned.
 */
package app.wrapper

/** The one Play Integrity component of the process, made on the first integrity request. */
object SingletonHolder {
    @JvmField
    var instance: MultiTypeHolder? = null
}
