package app.engagement

import android.content.ComponentName
import android.os.Bundle
import java.util.ArrayDeque

/**
 * The measurement service's client: calls made while it is disconnected wait, in order, until it
 * connects; [sent] holds the calls that reached the service.
 */
class MeasurementServiceClient(context: AppMeasurementContext) : MeasurementComponent(context) {
    /** Set when the service is Play services' rather than the app's own. */
    @JvmField
    var remote = false

    @JvmField
    var connected = false

    @JvmField
    val pending = ArrayDeque<Runnable>()

    @JvmField
    val sent = mutableListOf<Bundle>()

    override fun isSelfInitialized() = false

    fun usesRemoteService() = remote

    /** A call's details: the app that makes it and whether it is a trigger call. */
    fun buildCallInfo(trigger: Boolean) = Bundle().apply {
        putString("app_id", (host as AppMeasurementContext).context.packageName)
        putBoolean("trigger", trigger)
    }

    fun enqueue(task: Runnable) {
        checkOnWorkerThread()
        if (connected) task.run() else pending.add(task)
    }

    fun connect() {
        checkOnWorkerThread()
        connected = true
        while (pending.isNotEmpty()) pending.poll()!!.run()
    }

    fun onDisconnected(name: ComponentName) {
        checkOnWorkerThread()
        connected = false
        (host as AppMeasurementContext).settings.verbose.logValue(name.className, "Disconnected from service")
    }
}
