/*
 * Drives ImageViewBehaviorUtil against a real ComponentImageView under Robolectric. bindXmlData
 * installs a click dispatcher only when clickable is exactly "true", and applyEffects rewrites the
 * view's behaviorState from a key map, so each call replaces what the previous one set.
 */
package com.mbridge.msdk.config.dynamic.utils.image

import android.app.Application
import android.view.View
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** ImageViewBehaviorUtil's clickable binding and its corner and circle effects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageViewBehaviorUtilTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test starts with a fresh view.
     */
    private val image = ComponentImageView(RuntimeEnvironment.getApplication())

    @Test
    fun aClickableImageViewsClickReachesItsListenerThroughTheClickDispatcher() {
        var clicked: View? = null
        // The listener is only stored on the view; the click reaches it through the dispatcher
        // that bindXmlData installs, and performClick runs it synchronously.
        image.clickListener = View.OnClickListener { clicked = it }
        ImageViewBehaviorUtil.bindXmlData(image, mapOf("clickable" to "true"))
        image.performClick()
        assertSame(image, clicked)

        // Any other value leaves the view without a click listener.
        val other = ComponentImageView(RuntimeEnvironment.getApplication())
        ImageViewBehaviorUtil.bindXmlData(other, mapOf("clickable" to "yes"))
        assertFalse(other.hasOnClickListeners())
    }

    @Test
    fun cornerKeysSetTheirRadiusAndAResetClearsIt() {
        // A single-corner key turns corner on without cornerAll and parses its value as the
        // radius, so "8" gives 8f.
        ImageViewBehaviorUtil.applyEffects(image, mapOf("cornerTopLeft" to "8"))
        val state = image.behaviorState
        assertTrue(state.corner)
        assertFalse(state.cornerAll)
        assertEquals(8f, state.cornerRadius)

        // An unreadable radius keeps the default of 15, and "corner" rounds all four corners.
        ImageViewBehaviorUtil.applyEffects(image, mapOf("corner" to "wide"))
        // The state read earlier is updated in place, so the same reference shows the new values.
        assertTrue(state.cornerAll)
        assertEquals(15f, state.cornerRadius)
        // An empty map turns rounding off and sets the per-corner radii back to null.
        ImageViewBehaviorUtil.applyEffects(image, emptyMap<String, String>())
        assertFalse(state.corner)
        assertEquals(null, state.cornerRadii)
    }
}
