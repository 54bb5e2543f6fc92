package app.workdata

/** A scheduled notification's stored work: its id, notification and trigger bundles' bytes. */
class WorkData(
    @JvmField val id: String?,
    @JvmField val notification: ByteArray?,
    @JvmField val trigger: ByteArray?,
    @JvmField val withAlarmManager: Boolean?,
)
