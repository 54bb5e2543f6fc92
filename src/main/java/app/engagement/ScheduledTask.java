/*
 * Reschedules itself on a main-looper Handler.
 */
package app.engagement;

import android.os.Handler;
import android.os.Looper;

/** Work that runs once after a delay on the main looper; at most one run is pending. */
public abstract class ScheduledTask implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final void schedule(Long delayMillis) {
        // Cancelling first keeps at most one run pending; schedule(null) or a negative delay just
        // cancels, and 0 runs on the next loop.
        cancel();
        if (delayMillis != null && delayMillis >= 0) {
            handler.postDelayed(this, delayMillis);
        }
    }

    public final void cancel() {
        handler.removeCallbacks(this);
    }
}
