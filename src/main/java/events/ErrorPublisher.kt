/*
 * Because this is a fun interface with an operator invoke, callers can write publisher(error).
 */
package events

import failures.Failure

/** Hands an error on to whoever shows it. */
fun interface ErrorPublisher {
    operator fun invoke(error: Failure)
}
