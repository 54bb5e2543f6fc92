/*
 * Keeps the id in an AtomicReference, null until set, so threads see updates.
 */
package app.engagement

import java.util.concurrent.atomic.AtomicReference

/** Who the app's measurement data belongs to: the app instance id, once known. */
class MeasurementIdentity {
    @JvmField
    val appInstanceId = AtomicReference<String?>()
}
