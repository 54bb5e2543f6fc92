/*
 * Records how long passes between the l and j callbacks and writes that span onto the drawable,
 * then asks the drawable to redraw.
 */
package app.cybenia

import android.graphics.drawable.Animatable
import app.drawable.TimedDrawable
import x0.g

class LoadTimingListener(val drawable: TimedDrawable) : g() {
    private var startTimeMillis = -1L
    override fun l(data: Any?, id: String) {
        startTimeMillis = System.currentTimeMillis()
    }

    override fun j(id: String, info: Any?, animatable: Animatable?) {
        drawable.elapsedMillis = System.currentTimeMillis() - startTimeMillis
        drawable.invalidateSelf()
    }
}
