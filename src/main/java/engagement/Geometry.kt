/*
 * A single shared PointF: every caller writes into the same instance instead of allocating one.
 */
package engagement

import android.graphics.PointF

/** The gesture orchestrator's scratch point, for coordinates mapped between views. */
object Geometry {
    @JvmField
    val point = PointF()
}
