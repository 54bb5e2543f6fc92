/*
 * A single-method interface, usable as a Kotlin lambda, that makes a consent part.
 */
package app.consent

/** Makes a part of the consent flow. */
fun interface ConsentFactory {
    fun create(): Any
}
