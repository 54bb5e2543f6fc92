/*
 * Computes a retry time from the attempt count.
 */
package app.engagement

/**
 * How long a server that asked to back off is left alone: a minute after the first time, doubling
 * with each further attempt, at most a day.
 */
class BackoffState(private val engine: UploadController) {
    @JvmField
    var attempts = 1

    @JvmField
    var nextRetryAt = computeNextRetryAt()

    /**
     * attempts 3 gives 60,000 shl 2 = 240,000 ms; from attempts 12 (122,880,000) the one-day cap
     * applies, and capping the shift at 20 keeps it within Long.
     */
    fun computeNextRetryAt(): Long =
        System.currentTimeMillis() + minOf(BASE_DELAY_MS shl minOf(attempts - 1, 20), MAX_DELAY_MS)

    companion object {
        const val BASE_DELAY_MS = 60_000L
        const val MAX_DELAY_MS = 86_400_000L
    }
}
