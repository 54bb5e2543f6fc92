/*
 * Ends, starts and cancels animations through AnimatorListenerDispatcher, whose integer kind picks
 * the target. The targets are Material's hide-on-scroll and bottom sheet behaviours, the app's
 * AnimatedTransition and a SheetController. Each check reads the target's state after the
 * callback, using HiddenMembers where the field is private.
 */
package app.bridge

import android.animation.ValueAnimator
import android.app.Application
import android.view.View
import anim.AnimatedTransition
import app.util.HiddenMembers
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** AnimatorListenerDispatcher's ends of Material's hide and sheet animations, and of the app's own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnimatorListenerDispatcherTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Passed to every callback; the checks only look at the targets' state.
     */
    private val animation = ValueAnimator.ofFloat(0f, 1f)

    @Test
    fun aBottomBarsHideAndASheetsHiddenStateEndOnMaterialsBehaviours() {
        val bar = HideBottomViewOnScrollBehavior<View>()
        // Sliding down with animation leaves currentAnimator set, and kind 1's end clears it.
        bar.slideDown(View(app), true)
        assertNotNull(HiddenMembers.get(HideBottomViewOnScrollBehavior::class.java, bar, "currentAnimator"))
        AnimatorListenerDispatcher(bar, 1).onAnimationEnd(animation)
        assertNull(HiddenMembers.get(HideBottomViewOnScrollBehavior::class.java, bar, "currentAnimator"))

        val sheet = BottomSheetBehavior<View>()
        // Kind 3's end puts the sheet into STATE_HIDDEN.
        AnimatorListenerDispatcher(sheet, 3).onAnimationEnd(animation)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
    }

    @Test
    fun aTransitionIsRunningFromItsStartUntilItEndsOrIsCancelled() {
        val events = mutableListOf<String>()
        val transition = AnimatedTransition(object : AnimatedTransition.Controller {
            override fun onAnimationStarted() { events.add("started") }
            override fun onAnimationFinished() { events.add("finished") }
        })
        // Kind 4 takes the transition through start, cancel and end.
        val dispatcher = AnimatorListenerDispatcher(transition, 4)
        dispatcher.onAnimationStart(animation)
        assertTrue(transition.running)
        // Cancelling clears running without calling onAnimationFinished; only the end below calls
        // it.
        dispatcher.onAnimationCancel(animation)
        assertFalse(transition.running)
        assertEquals(listOf("started"), events)
        dispatcher.onAnimationEnd(animation)
        assertEquals(listOf("started", "finished"), events)

        // A sheet's icon shows the list's state before the next fade starts.
        val controller = SheetController(View(app)).apply { expanded = true; nextAnimator = ValueAnimator.ofFloat(0f, 1f) }
        AnimatorListenerDispatcher(controller, 0).onAnimationEnd(animation)
        assertTrue(controller.iconView.isActivated)
        assertTrue(controller.nextAnimator.isStarted)
    }
}
