/*
 * Sends an animator's end value through AnimatorUpdateDispatcher, whose integer kind picks a
 * target. The value becomes the alpha of a sheet icon, a FadeController's view or a FadeView, or
 * the status bar colour of an activity.
 */
package app.bridge

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.view.View
import anim.FadeController
import anim.FadeView
import com.google.android.gms.internal.ads.wv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each kind of update dispatcher hands the animator's value to its own target. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnimatorUpdateDispatcherTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * A fraction of 1 makes animatedValue the animator's end value, so each check reads 0.25 or
     * blue.
     */
    private fun at(value: ValueAnimator) = value.apply { setCurrentFraction(1f) }

    @Test
    fun updatesReachTheTargetOfTheirKind() {
        val fade = at(ValueAnimator.ofFloat(1f, 0.25f))
        val icon = View(app)
        AnimatorUpdateDispatcher(SheetController(icon), 0).onAnimationUpdate(fade)
        assertEquals(0.25f, icon.alpha)
        val faded = View(app)
        AnimatorUpdateDispatcher(FadeController(faded), 4).onAnimationUpdate(fade)
        assertEquals(0.25f, faded.alpha)
        val adView = FadeView(app)
        AnimatorUpdateDispatcher(wv(adView), 5).onAnimationUpdate(fade)
        assertEquals(0.25f, adView.alpha)
        // A colour animator's value isn't an alpha: the ad view is left as it is.
        AnimatorUpdateDispatcher(wv(adView), 5).onAnimationUpdate(at(ValueAnimator.ofArgb(Color.RED, Color.BLUE)))
        assertEquals(0.25f, adView.alpha)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Kind 9 writes the colour animator's value to the window's status bar colour.
        AnimatorUpdateDispatcher(activity, 9).onAnimationUpdate(at(ValueAnimator.ofArgb(Color.RED, Color.BLUE)))
        assertEquals(Color.BLUE, activity.window.statusBarColor)
    }
}
