/*
 * Applies each frame's animated value from a ValueAnimator to a single target. The kind decides
 * what type the target is cast to and which property receives the value. Kinds 0 to 5 are listed,
 * and any other kind treats the target as an Activity and sets its status bar color. If the target
 * does not match its kind, the cast fails on the first update.
 */
package app.bridge

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import anim.FadeController
import anim.FadeView
import com.google.android.gms.internal.ads.wv

// Routes animation updates to the target selected by kind.
class AnimatorUpdateDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> with(target as SheetController) {
                this.iconView.setAlpha(animation.animatedValue as Float)
            }

            1 -> com.mbridge.msdk.config.component.animation.b_2.b(
                target as GradientDrawable,
                animation
            )

            2 -> com.mbridge.msdk.config.component.animation.b_2.e(target as TextView, animation)
            3 -> com.mbridge.msdk.config.component.animation.b_2.d(target as ImageView, animation)
            4 -> (target as FadeController).let {
                it.view.alpha = animation.animatedValue as Float
            }

            // A non-Float value is skipped here instead of failing the cast.
            5 -> (target as wv).let { holder ->
                (animation.animatedValue as? Float)?.let { (holder.b as FadeView).setAlpha(it) }
            }

            else -> with(target as Activity) {
                window?.statusBarColor = animation.animatedValue as Int
            }
        }
    }
}
