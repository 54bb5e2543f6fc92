/*
 * Listens to a screen transition animation and dispatches start and end events for an enter or
 * exit transition. The state only moves from INITIALIZED to START_DISPATCHED to END_DISPATCHED, so
 * start events fire at most once and end events only after a start. At the end the listener
 * removes itself and finishes the transition left pending on the wrapper's returned view.
 */
package screens.transition

import android.animation.Animator
import app.bridge2.TaggedDelegate
import com.facebook.react.uimanager.UIManagerHelper
import com.swmansion.rnscreens.ScreenStackFragment
import screens.ScreenView
import viewevents.ViewEvent

internal class ScreenTransitionListener(
  private val wrapper: ScreenStackFragment,
  private val transitionHolder: TaggedDelegate,
  private val animationType: ViewAnimationHelper
) : Animator.AnimatorListener {

  var state = TransitionState.INITIALIZED

  /**
   * Enter sends event 13 and exit 14, then progress 0 is dispatched with both flags true only for
   * exit.
   */
  override fun onAnimationStart(animation: Animator) {
    val screen = transitionHolder.target as ScreenView
    if (state == TransitionState.INITIALIZED) {
      advanceState()
      when (animationType) {
        ViewAnimationHelper.ENTER -> {
          screen.reactEventDispatcher?.dispatchEvent(ViewEvent(UIManagerHelper.getSurfaceId(screen), screen.id, 13))
        }
        ViewAnimationHelper.EXIT -> {
          screen.reactEventDispatcher?.dispatchEvent(ViewEvent(UIManagerHelper.getSurfaceId(screen), screen.id, 14))
        }
      }

      transitionHolder.dispatchScrollEvent(0f, animationType == ViewAnimationHelper.EXIT, animationType == ViewAnimationHelper.EXIT)
    }
  }

  override fun onAnimationEnd(animation: Animator) {
    val characteristic = animationType
    val holder = transitionHolder
    // Ignored unless the start was dispatched, so a second end, or an end without a start, sends
    // nothing.
    if (state == TransitionState.START_DISPATCHED) {
      advanceState()
      animation.removeListener(this)
      val eventType = when (characteristic) {
        ViewAnimationHelper.ENTER -> 10
        ViewAnimationHelper.EXIT -> 11
      }

      val target = holder.target as ScreenView
      target.reactEventDispatcher?.dispatchEvent(ViewEvent(UIManagerHelper.getSurfaceId(target), target.id, eventType))
      holder.dispatchScrollEvent(1f, characteristic == ViewAnimationHelper.EXIT, characteristic == ViewAnimationHelper.EXIT)

      // Flags are cleared before finishTransition, and only while still transitioning.
      val controller = wrapper
      val view = controller.k()
      if (view.isTransitioning) {
        view.isTransitioning = false
        view.isPendingTransition = false
        ScreenView.finishTransition(view)
      }
    }
  }

  /**
   * Cancellation does nothing here; the end callback still closes the transition.
   */
  override fun onAnimationCancel(animation: Animator) = Unit

  override fun onAnimationRepeat(animation: Animator) = Unit

  fun advanceState() {
    // END_DISPATCHED maps to itself, so extra calls leave the state final.
    state = when (state) {
      TransitionState.INITIALIZED -> TransitionState.START_DISPATCHED
      TransitionState.START_DISPATCHED -> TransitionState.END_DISPATCHED
      TransitionState.END_DISPATCHED -> TransitionState.END_DISPATCHED
    }
  }
}
