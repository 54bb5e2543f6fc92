/*
 * matches is true only for 1, 3 and 5; any other state, such as 4, gives false.
 */
package checks

/** Gesture handler states: a handler has finished once it failed (1), was cancelled (3) or ended (5). */
object SubjectChecks {
    @JvmStatic
    fun matches(state: Int): Boolean = state == 1 || state == 3 || state == 5
}
