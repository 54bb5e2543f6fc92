package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.facebook.react.devsupport.m
import kotlin.math.abs

/**
 * Shake detector that keeps the state of the shake calculation from accelerometer events and
 * notifies the listener once enough valid shakes were detected.
 *
 * @param shakeListener The listener to be notified when a shake action is detected.
 *
 * @param requiredShakes The number of valid shakes required to trigger the event.
 */
class ShakeDetector(
    @JvmField val shakeListener: m,
    @JvmField val requiredShakes: Int
) : SensorEventListener {

  @JvmField var sensorManager: SensorManager? = null
  @JvmField var shakeCount: Int = 0

  @JvmField var lastX: Float = 0.0f
  @JvmField var lastY: Float = 0.0f
  @JvmField var lastZ: Float = 0.0f

  @JvmField var lastShakeTime: Long = 0
  @JvmField var lastSampleTime: Long = 0

  override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    // Accuracy changes are not needed for shake detection.
  }

  override fun onSensorChanged(sensorEvent: SensorEvent) {
    val timestamp = sensorEvent.timestamp

    // We are going to use the acceleration exerted on the
    // device in order to determine if the user attempted to shake the device.

    // Acceleration in m/s² that a movement must exceed to count as a shake.
    val threshold = 13.042845f

    // Only samples that are at least the minimum sample interval apart
    // from the last handled sample are used for the calculation.
    if (timestamp - lastSampleTime >= ShakeTimings.minSampleIntervalNs) {
      // `z` has gravity removed, so a device lying still reads near zero on every axis instead of
      // about 9.81 on z.
      val (x, y, z1) = sensorEvent.values
      val z = z1 - SensorManager.GRAVITY_EARTH

      lastSampleTime = timestamp

      // A shake counts only when the axis crosses the threshold with the sign opposite to the last
      // counted value on that axis (or when that value is still zero). Only the first qualifying
      // axis is counted per sample.
      if (abs(x) > threshold && lastX * x <= 0) {
        lastShakeTime = sensorEvent.timestamp
        shakeCount++
        lastX = x
      } else if (abs(y) > threshold && lastY * y <= 0) {
        lastShakeTime = sensorEvent.timestamp
        shakeCount++
        lastY = y
      } else if (abs(z) > threshold && lastZ * z <= 0) {
        lastShakeTime = sensorEvent.timestamp
        shakeCount++
        lastZ = z
      }

      val currentTime = sensorEvent.timestamp

      // Enough direction changes were collected: reset the state and notify the listener.
      if (shakeCount >= requiredShakes * 8) {
        shakeCount = 0
        lastX = 0.0f
        lastY = 0.0f
        lastZ = 0.0f
        shakeListener.a.showDevOptionsDialog()
      }

      // No shake within the shaking window: start over.
      if (currentTime - lastShakeTime > ShakeTimings.shakeWindowNs) {
        shakeCount = 0
        lastX = 0.0f
        lastY = 0.0f
        lastZ = 0.0f
      }
    }
  }
}
