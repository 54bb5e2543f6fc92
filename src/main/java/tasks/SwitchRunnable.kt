/*
 * Every kind takes the else branch, which casts target to EngagementHandler and clears its active
 * flag.
 */
package tasks

import app.engagement.EngagementHandler

/** Runs one small task on [target], chosen by [kind]. */
class SwitchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // 9: stops engagement tracking on the handler.
            else -> (target as EngagementHandler).active = false
        }
    }
}
