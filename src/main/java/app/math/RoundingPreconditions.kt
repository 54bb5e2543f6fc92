/*
 * Throws ArithmeticException whenever a caller reports that its exact arithmetic needed rounding.
 */
package app.math

/** Checks for arithmetic that was asked to be exact. */
object RoundingPreconditions {
    @JvmStatic
    fun checkRoundingNecessary(exact: Boolean) {
        if (!exact) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }
}
