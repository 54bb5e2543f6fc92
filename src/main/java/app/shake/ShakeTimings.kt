package app.shake

import java.util.concurrent.TimeUnit

/** Sampling and window times of ShakeDetector, in the sensor's nanoseconds. */
object ShakeTimings {
  /** Samples closer together than this are skipped. */
  @JvmField val minSampleIntervalNs: Long = TimeUnit.MILLISECONDS.toNanos(20)

  /** The shakes of one gesture must come within this window. */
  @JvmField val shakeWindowNs: Long = TimeUnit.SECONDS.toNanos(3)
}
