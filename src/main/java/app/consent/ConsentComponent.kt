/*
 * A single-method interface, usable as a Kotlin lambda, that returns the part it holds.
 */
package app.consent

/** Gives the consent flow's part that it holds. */
fun interface ConsentComponent {
    fun instance(): Any
}
