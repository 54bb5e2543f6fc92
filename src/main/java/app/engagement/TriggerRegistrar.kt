/*
 * Feeds pending ad triggers to a host-supplied ad-services function one at a time, and separately
 * enqueues a trigger call on the measurement service client. registerNext polls the shared deque
 * and marks a registration in flight. It then routes the returned future's outcome to a Dispatcher
 * on the scheduler's thread.
 */
package app.engagement

import app.billing.override.Dispatcher
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * Registers the app's ad triggers: with the measurement service, and one at a time with the
 * device's ad services, retrying with backoff when a registration fails.
 */
class TriggerRegistrar(context: AppMeasurementContext) : MeasurementComponent(context) {
    /** A registration waiting to run, cancelled when a new one starts. */
    @JvmField
    var callback: ScheduledTask? = null

    /**
     * Guards against overlapping registrations: while it is set, registerNext returns without
     * taking an entry, so triggers stay queued.
     */
    @JvmField
    var registering = false

    /** The delay before the next retry, in seconds. */
    @JvmField
    var backoffSeconds = 1

    /** The device's ad services, which this machine doesn't have: a host hands them in. */
    @JvmField
    var adServices: ((TriggerEntry) -> ListenableFuture<*>)? = null

    private val pending = ArrayDeque<TriggerEntry>()

    /**
     * Returns the live deque, not a copy; entries added here are what registerNext polls.
     */
    fun pendingTriggers() = pending

    /** Registers the next pending trigger unless one is being registered; its outcome comes back here. */
    fun registerNext() {
        checkOnWorkerThread()
        val services = adServices ?: return
        if (registering) return
        val entry = pending.poll() ?: return
        registering = true
        val future = services(entry)
        val listener = Dispatcher(entry, 9, this)
        // getDone unwraps a failed future to its cause; a cancelled one reaches onFailure with its
        // CancellationException.
        future.addListener({
            try {
                listener.onSuccess(Futures.getDone(future))
            } catch (e: ExecutionException) {
                listener.onFailure(e.cause ?: e)
            } catch (e: CancellationException) {
                listener.onFailure(e)
            }
        }, (host as AppMeasurementContext).scheduler::post)
    }

    override fun isSelfInitialized() = false

    fun registerTriggers() {
        val client = (host as AppMeasurementContext).getServiceClient()
        client.enqueue(ServiceTask(client, client.buildCallInfo(true), 1))
    }
}
