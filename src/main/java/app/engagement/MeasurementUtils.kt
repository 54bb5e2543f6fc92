/*
 * Device and package checks that measurement components use.
 */
package app.engagement

import android.os.Build
import com.google.android.gms.common.GoogleApiAvailabilityLight

/** What the measurement runtime checks about the device and the app. */
class MeasurementUtils(context: AppMeasurementContext) : InitializableComponent(context) {
    override fun isPrepared() = false

    /** Play services' version on this device; 0 when it isn't installed. */
    fun getGmsVersion(): Int =
        GoogleApiAvailabilityLight.getInstance().getApkVersion((host as AppMeasurementContext).context)

    /** Whether [packageName] is one of the comma-separated packages of [packages]. */
    fun matchesPackage(packageName: String, packages: String?): Boolean =
        packages != null && packages.split(',').any { it.trim() == packageName }

    /** 1 when the device can register ad triggers (its ad services came with Android 13), else 0. */
    fun getTriggerEligibility(): Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) 1L else 0L
}
