/*
 * Three states a sequenced task moves through, from NOT_RUN to CANCELLED or STARTED.
 */
package app.futures

/** Where a sequenced task stands: not run yet, cancelled before it ran, or started. */
enum class RunState {
    NOT_RUN,
    CANCELLED,
    STARTED,
}
