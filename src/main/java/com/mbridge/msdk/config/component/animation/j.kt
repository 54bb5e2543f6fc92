/*
 * Listens to animator updates for view b, choosing the action by mode a. Mode 0 passes b and the
 * animator to b_2.c. Any other mode sets b's translationY to the current animated value, which
 * must be a Float.
 */
package com.mbridge.msdk.config.component.animation

import android.animation.ValueAnimator
import android.view.View

class j(private val b: View, private val a: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (a) {
            0 -> {
                b_2.c(b, animation)
            }
            1 -> {
                val animatedValue = animation.animatedValue as Float
                b.translationY = animatedValue
            }
            else -> {
                val animatedValue2 = animation.animatedValue as Float
                b.translationY = animatedValue2
            }
        }
    }
}
