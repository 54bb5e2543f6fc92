/*
 * Gives callers Dispatchers.IO under a single shared field, read once when the object initializes.
 */
package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.IO

/** The dispatcher for blocking input and output: kotlinx.coroutines' IO. */
object IoScheduler {
    @JvmField
    val shared: CoroutineDispatcher = Dispatchers.IO
}
