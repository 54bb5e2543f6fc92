/*
 * In declaration order, DETACHED has ordinal 0 and FOCUSED 1; reordering the entries changes
 * these.
 */
package app.screens

/** Where a stacked screen stands: behind the top one, or on top with the focus. */
enum class ActivityMode {
    DETACHED,
    FOCUSED,
}
