/*
 * Singleton executor that runs each command synchronously; exceptions reach the caller of execute.
 */
package app.futures

import java.util.concurrent.Executor

/** Runs work at once on the calling thread. */
enum class DirectRunner : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}
