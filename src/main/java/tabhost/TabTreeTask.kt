/*
 * run always calls applyPendingUpdate, a no-op unless an update is pending.
 */
package tabhost

/** Runs a posted update on the tab host; kind 0 applies the pending appearance update. */
class TabTreeTask(@JvmField val tree: TabTree, @JvmField val kind: Int) : Runnable {
    override fun run() = tree.applyPendingUpdate()
}
