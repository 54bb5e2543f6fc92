/*
 * A clock contract that returns the current wall time in milliseconds.
 */
package app.convert

/** The wall clock that the store and telemetry code reads. */
interface Converter {
    fun currentTimeMillis(): Long
}
