/*
 * One read per call; callers cast the value to the flag's type.
 */
package app.engagement

/** Reads one measurement flag's current value. */
interface FlagSupplier {
    fun readFlag(): Any?
}
