package app.engagement

/** Registers the app's ad triggers with the measurement service. */
class TriggerRegistrar(context: AppMeasurementContext) : MeasurementComponent(context) {
    /** A registration waiting to run, cancelled when a new one starts. */
    @JvmField
    var callback: ScheduledTask? = null

    override fun isSelfInitialized() = false

    fun registerTriggers() {
        val client = (host as AppMeasurementContext).getServiceClient()
        client.enqueue(ServiceTask(client, client.buildCallInfo(true), 1))
    }
}
