/*
 * Single-method source of one flag's value, which may be null.
 */
package app.flags

/** Gives the value of the flag that the implementation was made for. */
interface FlagProvider {
    fun get(): Any?
}
