package com.vungle.ads.internal.embeddedbrowser

import android.os.SystemClock

/**
 * Monotonic uptime in milliseconds, used as the clock for the user-gesture recency check.
 */
internal object UptimeClock : () -> Long {
    /**
     * Uptime does not advance during deep sleep and is not affected by wall-clock changes, so
     * gesture-window differences stay monotonic.
     */
    override fun invoke(): Long = SystemClock.uptimeMillis()
}
