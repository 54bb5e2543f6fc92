/*
 * run delegates straight to runnable on the calling thread; owner and kind play no part in running
 * it.
 */
package tasks

/**
 * Runs [runnable] for [owner]; [kind] names the role that created it (19: a billing thread
 * factory's named threads).
 */
class TaskRunnable(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
    @JvmField val runnable: Runnable,
) : Runnable {
    override fun run() = runnable.run()
}
