/*
 * Buffers calls while the service is unbound and runs them once it connects. enqueue runs a task
 * at once when connected and queues it otherwise. connect takes boundService and drains the queue
 * in order, and onDisconnected clears the connection so later calls queue again.
 */
package app.engagement

import android.content.ComponentName
import android.os.Bundle
import android.os.SystemClock
import java.util.ArrayDeque

/**
 * The measurement service's client: calls made while it is disconnected wait, in order, until it
 * connects to [boundService]; [sent] holds the calls that reached the service.
 */
class ServiceClient(context: AppMeasurementContext) : MeasurementComponent(context), remote.ServiceClient {
    /** Set when the service is Play services' rather than the app's own. */
    @JvmField
    var remote = false

    /** The service that binding gives; the client talks to it once connected. */
    @JvmField
    var boundService: MeasurementService? = null

    /**
     * Null while disconnected; getService returns it, so callers see null until connect succeeds.
     */
    private var connectedService: MeasurementService? = null

    @JvmField
    val pending = ArrayDeque<Runnable>()

    @JvmField
    val sent = mutableListOf<Bundle>()

    /** When a call last reached the service (elapsed realtime). */
    @JvmField
    var lastActive = 0L

    override fun isSelfInitialized() = false

    override fun getService() = connectedService

    fun usesRemoteService() = remote

    /** A call's details: the app that makes it and whether it is a trigger call. */
    fun buildCallInfo(trigger: Boolean) = Bundle().apply {
        putString("app_id", (host as AppMeasurementContext).context.packageName)
        putBoolean("trigger", trigger)
    }

    fun enqueue(task: Runnable) {
        checkOnWorkerThread()
        if (connectedService != null) task.run() else pending.add(task)
    }

    fun connect() {
        checkOnWorkerThread()
        // With no boundService, connect returns early and leaves the queue for a later attempt.
        connectedService = boundService ?: return
        // connectedService is set before draining, so a queued task that enqueues more work runs
        // that work at once instead of adding it to the queue.
        while (pending.isNotEmpty()) pending.poll()!!.run()
    }

    fun markActive() {
        lastActive = SystemClock.elapsedRealtime()
    }

    fun onDisconnected(name: ComponentName) {
        checkOnWorkerThread()
        connectedService = null
        (host as AppMeasurementContext).settings.verbose.logValue(name.className, "Disconnected from service")
    }
}
