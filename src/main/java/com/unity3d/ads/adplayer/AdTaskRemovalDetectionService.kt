package com.unity3d.ads.adplayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import java.util.concurrent.atomic.AtomicBoolean

class AdTaskRemovalDetectionService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * The flag is set before stopping, so a later consumeTaskRemoved() reports the removal even
     * after the service has ended.
     */
    public override fun onTaskRemoved(intent: Intent?) {
        super.onTaskRemoved(intent)
        markTaskRemoved()
        stopSelf()
    }

    /**
     * Every start clears the flag, so only removals after the latest start are reported.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        arm()
        // Not sticky: after the process is killed the service is not recreated, and the flag, held
        // in memory, resets to false.
        return START_NOT_STICKY
    }

    companion object {
        private val taskRemovedDuringShow = AtomicBoolean(false)

        // The service does no work of its own; it only records when the task is removed.

        /** Starts the service. Failures are ignored. */
        fun start(context: Context) {
            // Any exception from startService, such as a background-start restriction, is
            // swallowed and the flag stays as it was.
            runCatching {
                context.startService(Intent(context, AdTaskRemovalDetectionService::class.java))
            }
        }

        /** Stops the service. Failures are ignored. */
        fun stop(context: Context) {
            runCatching {
                context.stopService(Intent(context, AdTaskRemovalDetectionService::class.java))
            }
        }

        /**
         * Stored in the companion, so the flag is shared by every instance within the process.
         */
        fun arm() = taskRemovedDuringShow.set(false)

        fun markTaskRemoved() = taskRemovedDuringShow.set(true)

        /**
         * Reads and clears the flag. A `true` result means the task was removed since the flag
         * was last cleared.
         */
        fun consumeTaskRemoved(): Boolean = taskRemovedDuringShow.getAndSet(false)
    }
}
