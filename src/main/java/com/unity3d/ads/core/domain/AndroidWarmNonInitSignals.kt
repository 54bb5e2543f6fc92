/*
 * Warms up privacy device info once per instance, in the background on the IO dispatcher, then
 * reports how long it took as a success or failure diagnostic event.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.extensions.elapsedMillis
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.log.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AndroidWarmNonInitSignals(
    private val warmUpScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val logger: Logger,
) : WarmNonInitSignals {

    /**
     * Guards `invoke` so the warm-up starts at most once. The shown code never resets it, so a
     * failed warm-up is not retried.
     */
    private val started = AtomicBoolean(false)

    override fun invoke() {
        // Only the first caller to flip false to true goes on. Every later or concurrent call
        // returns at once.
        if (!started.compareAndSet(false, true)) return

        warmUpScope.launch {
            val startTime = TimeSource.Monotonic.markNow()
            var failed = false
            try {
                withContext(ioDispatcher) {
                    privacyDeviceInfoDataSource.warmUp()
                }
            } catch (e: CancellationException) {
                // Rethrowing keeps the coroutine's cancellation going instead of counting it as a
                // warm-up failure.
                throw e
            } catch (e: Throwable) {
                failed = true
                logger.error("Failed to warm non-init signals: ${e.message}", e)
            }

            // The duration is always sent. The event name alone tells success from failure, and it
            // is measured from before the warm-up started.
            val diagnostic = if (failed) {
                "native_warm_non_init_signals_failure_time"
            } else {
                "native_warm_non_init_signals_success_time"
            }
            sendDiagnosticEvent(diagnostic, startTime.elapsedMillis())
        }
    }
}
