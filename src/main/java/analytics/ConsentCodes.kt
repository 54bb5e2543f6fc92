/*
 * Maps a stored consent character to its ConsentState, and falls back to UNINITIALIZED for any
 * character that no state uses.
 */
package analytics

/** Reads a stored consent character back; an unknown one is UNINITIALIZED. */
object ConsentCodes {
    @JvmStatic
    fun fromCode(code: Char): ConsentState = ConsentState.entries.firstOrNull { it.code == code } ?: ConsentState.UNINITIALIZED
}
