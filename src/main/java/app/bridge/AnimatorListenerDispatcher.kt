package app.bridge

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import anim.AnimatedTransition
import app.util.HiddenMembers
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import java.lang.ref.WeakReference
import motion.TranslationController

// Routes animator lifecycle events to the target selected by kind.
class AnimatorListenerDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> with(target as SheetController) {
                // The icon state is refreshed before the next animator starts, so the chained
                // animation begins from the current state.
                this.refreshIconState()
                this.nextAnimator.start()
            }

            1 -> (target as com.google.android.material.behavior.HideBottomViewOnScrollBehavior<*>).let {
                // Clearing currentAnimator drops the finished animator reference held by the behavior.
                HiddenMembers.set(HideBottomViewOnScrollBehavior::class.java, it, "currentAnimator", null)
            }

            2 -> (target as com.google.android.material.behavior.HideViewOnScrollBehavior<*>).let {
                HiddenMembers.set(HideViewOnScrollBehavior::class.java, it, "currentAnimator", null)
            }

            3 -> (target as com.google.android.material.bottomsheet.BottomSheetBehavior<*>).let {
                // setStateInternal(5) runs before the layout request, so the re-layout sees the new
                // state.
                HiddenMembers.call(BottomSheetBehavior::class.java, "setStateInternal", it, 5)
                // viewRef is a weak reference to the view, so both it and its referent are checked
                // before requesting layout.
                val viewRef = HiddenMembers.get(BottomSheetBehavior::class.java, it, "viewRef") as WeakReference<*>?
                if (viewRef != null && viewRef.get() != null) (viewRef.get() as View).requestLayout()
            }

            4 -> (target as AnimatedTransition).let {
                // running is cleared before the controller is notified, so the callback observes
                // the finished state.
                it.running = false
                it.controller().onAnimationFinished()
            }

            5 -> (target as TranslationController).let {
                // The view is reset to zero translation, and the offset is then applied as zero to
                // match it.
                it.view.translationY = 0f
                it.applyOffset(0f)
            }

            else -> (target as com.google.android.material.sidesheet.SideSheetBehavior<*>).let {
                HiddenMembers.call(SideSheetBehavior::class.java, "setStateInternal", it, 5)
                // This mirrors kind 3: the state is set with setStateInternal(5), then layout is
                // requested on the referenced view if it still exists.
                val viewRef = HiddenMembers.get(SideSheetBehavior::class.java, it, "viewRef") as WeakReference<*>?
                if (viewRef != null && viewRef.get() != null) (viewRef.get() as View).requestLayout()
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            // Only kind 4 tracks start and cancel events. All other kinds handle end events only.
            4 -> (target as AnimatedTransition).let {
                it.running = true
                it.onAnimationStarted()
            }

            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            // A cancel clears running without calling onAnimationFinished. Animator also delivers
            // onAnimationEnd after a cancel, which notifies the controller.
            4 -> (target as AnimatedTransition).running = false
            else -> super.onAnimationCancel(animation)
        }
    }
}
