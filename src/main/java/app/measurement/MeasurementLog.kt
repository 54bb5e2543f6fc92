package app.measurement

/** Marks the values that measurement log lines carry. */
object MeasurementLog {
    /** The value as a log line may show it: its text, or "null". */
    @JvmStatic
    fun safeArg(value: String?): String = value ?: "null"
}
