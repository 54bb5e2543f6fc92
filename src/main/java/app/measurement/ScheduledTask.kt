/*
 * When run, casts its target to a TriggerRegistrar and posts registerNext to the host's scheduler
 * instead of calling it directly.
 */
package app.measurement

import app.engagement.AppMeasurementContext
import app.engagement.TriggerRegistrar

/** A delayed step of the measurement runtime, chosen by [kind] (1: register the next trigger). */
class ScheduledTask(
    @JvmField val target: Any,
    @JvmField val host: AppMeasurementContext,
    @JvmField val kind: Int,
) : app.engagement.ScheduledTask() {
    override fun run() {
        val registrar = target as TriggerRegistrar
        host.scheduler.post { registrar.registerNext() }
    }
}
