// Stand-in for an obfuscated kotlinx.coroutines completion signal that RiveSuspendTask completes
// once an asset is loaded; it hands on to a CompletableDeferred, which the waiting side awaits.
package a9

import kotlinx.coroutines.CompletableDeferred

class q_2<T>(val deferred: CompletableDeferred<T> = CompletableDeferred()) {
    fun S(value: T): Boolean = deferred.complete(value)
}
