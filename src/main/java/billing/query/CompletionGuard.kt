/*
 * A single flag that starts false. Whoever first flips it with compareAndSet is the one allowed to
 * deliver.
 */
package billing.query

import java.util.concurrent.atomic.AtomicBoolean

/** Lets only the first completion of a launch through. */
class CompletionGuard {
    @JvmField
    val completed = AtomicBoolean(false)
}
