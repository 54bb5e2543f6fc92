/*
 * Gives Java callers a static form of kotlinx's asExecutor extension, which runs each task on the
 * dispatcher.
 */
package coroutines

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor

/** A dispatcher as an executor. */
object CoroutineBuilders {
    @JvmStatic
    fun asExecutor(dispatcher: CoroutineDispatcher): Executor = dispatcher.asExecutor()
}
