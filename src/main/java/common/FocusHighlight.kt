/*
 * A single-method interface, so a Kotlin lambda can serve as the highlight's clear action.
 */
package common

/** The highlight that shows which view has free focus. */
fun interface FocusHighlight {
    fun clear()
}
