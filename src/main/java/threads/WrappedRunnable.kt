/*
 * run delegates to runnable on the calling thread; kind plays no part in running it.
 */
package threads

/** Runs [runnable] on the thread it is handed to; [kind] names the role that wrapped it. */
class WrappedRunnable(@JvmField val kind: Int, @JvmField val runnable: Runnable) : Runnable {
    override fun run() = runnable.run()
}
