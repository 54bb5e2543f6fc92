/*
 * Single-method supplier of an Executor, usable as a Kotlin or Java lambda.
 */
package app.executors

import java.util.concurrent.Executor

/** Gives the executor that work runs on. */
fun interface ExecutorSource {
    fun executor(): Executor
}
