/*
 * A Runnable for posting to the worker thread; run calls registerTriggers on target as a
 * TriggerRegistrar.
 */
package app.engagement

/** Runs one step on [target], chosen by [kind] (3: a trigger registrar's registration). */
class MeasurementRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (target as TriggerRegistrar).registerTriggers()
    }
}
