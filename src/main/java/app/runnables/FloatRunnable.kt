/*
 * Passes a float to every listener of the VolumeMonitor that a TaskRunnable's target holds, on
 * whichever thread runs it.
 */
package app.runnables

import app.audio.VolumeMonitor
import app.bridge.TaskRunnable

/** Hands [value] on for [source], chosen by [kind] (3: a volume level to the monitor's listeners). */
class FloatRunnable(@JvmField val source: Any, @JvmField val value: Float, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val monitor = (source as TaskRunnable).target as VolumeMonitor
        monitor.listeners.forEach { it(value) }
    }
}
