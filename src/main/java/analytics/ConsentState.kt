/*
 * Defines the three consent states, each keyed by the single character stored for it.
 */
package analytics

/** A user's analytics consent as stored: one character a state. */
enum class ConsentState(val code: Char) {
    UNINITIALIZED('-'),
    DENIED('0'),
    GRANTED('1'),
}
