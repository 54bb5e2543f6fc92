/*
 * One shared array and one shared matrix, reused instead of allocated for each transform.
 */
package gestures

import android.graphics.Matrix

/** Scratch values shared by the touch coordinate transforms. */
object TouchOrchestrator {
    @JvmField
    val tempCoords = FloatArray(2)

    @JvmField
    val inverseMatrix = Matrix()
}
