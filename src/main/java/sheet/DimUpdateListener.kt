/*
 * On each animation frame, sets the dim view's alpha to the animator's current value; the holder
 * must hold a DimmingManager, and the animator must produce Float values.
 */
package sheet

import android.animation.ValueAnimator
import app.value.ValueHolder
import dimmer.DimmingManager

/** Fades a sheet's dim with the animated value (kind 1: the dim of the holder's manager). */
class DimUpdateListener(private val holder: ValueHolder, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (holder.value as DimmingManager).dimView.alpha = animation.animatedValue as Float
    }
}
