package app.dispatch2

import com.facebook.appevents.w_2
import com.mbridge.msdk.config.component.common.util.c_2
import app.crash.CrashReporter
import suggestions.PredictionProcessor
import suggestions.PredictionTarget

class DeferredAction(
    val key: String,
    val value: String,
    val action: Int
) : Runnable {

    override fun run() {
        val value = value
        val key = key

        // Action 0 and 1 forward the pair. Any other value writes the pair as a string entry.
        when(action) {
            0 -> {
                c_2.c(key, value)
            }
            1 -> {
                // reading the field initializes PredictionTarget first
                PredictionTarget.targets
                PredictionProcessor.process(key, value, FloatArray(0))
            }
            else -> {
                // Skipped while CrashReporter flags w_2. Failures are reported instead of thrown.
                if (!CrashReporter.isCrashing(w_2::class.java)) {
                    try {
                        // Only the call below depends on the flag. The string write happens either
                        // way.
                        if (!w_2.c.get()) {
                            w_2.a_4.b()
                        }
                        w_2.b.edit().putString(key, value).apply()
                    } catch (e: Throwable) {
                        CrashReporter.report(w_2::class.java, e)
                    }
                }
            }
        }
    }
}
