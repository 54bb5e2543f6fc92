/*
 * Runs a future-producing callable for a FutureTaskRunner; any Throwable from the call, errors
 * included, fails the runner instead of escaping.
 */
package app.futures

/** Runs [callable] for [runner]: the runner follows the future that the callable gives. */
class AsyncTaskBody(private val runner: FutureTaskRunner, private val callable: FutureCallable) : Runnable {
    override fun run() {
        try {
            runner.follow(callable.call())
        } catch (e: Throwable) {
            runner.fail(e)
        }
    }

    override fun toString() = callable.toString()
}
