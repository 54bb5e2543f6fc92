/*
 * Tests TaggedDelegate in its several roles, chosen by what it is constructed from: a list of
 * sheet detents, a ScreenView whose transitions it reports, a version store, an event logger and
 * small helpers picked by an integer. The transition test drives ScreenTransitionListener through
 * start and end calls out of order and with repeats. Each event reaching the screen's dispatcher
 * is recorded through a reflective proxy, and the test compares the exact sequence. The version
 * test shows LibraryVersionInfo joining its default set with the set held in the delegate's
 * target.
 */
package app.bridge2

import android.animation.ValueAnimator
import android.app.Application
import android.os.Bundle
import android.view.View
import app.engagement.EventLogger
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.EventDispatcher
import com.swmansion.rnscreens.ScreenStackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import screens.ScreenView
import screens.transition.ScreenTransitionListener
import screens.transition.TransitionProgressEvent
import screens.transition.ViewAnimationHelper
import text.Matcher
import viewevents.ViewEvent

/** The multi-role delegate's rules: sheet detents, screen transitions, library versions, and its small roles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaggedDelegateTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun sheetDetentsAreValidatedAndGiveTheSheetHeight() {
        // With detents 0.25 and 0.75 at a height of 800, the sheet height comes from the largest
        // detent: 0.75 × 800 = 600.
        assertEquals(600, TaggedDelegate(listOf(0.25, 0.75)).computeDetentHeight(800))
        val auto = TaggedDelegate(listOf(-1.0))
        assertTrue(auto.isAutoDetent())
        // The auto detent −1.0 gives −1 × 800 = −800.
        assertEquals(-800, auto.computeDetentHeight(800))
        // Rejected lists: empty, four entries, a value above 1, descending order, a repeated
        // value, and −1 mixed with other detents.
        for (bad in listOf(emptyList(), listOf(0.1, 0.2, 0.3, 0.4), listOf(1.5), listOf(0.6, 0.3), listOf(0.3, 0.3), listOf(-1.0, 0.5))) {
            assertThrows(IllegalArgumentException::class.java) { TaggedDelegate(bad) }
        }
    }

    @Test
    fun aScreenTransitionSendsItsStartEndAndProgressOnce() {
        val dispatched = mutableListOf<Event<*>>()
        // The proxy records the event passed to each dispatchEvent call and returns null for every
        // method.
        val dispatcher = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventDispatcher::class.java)) { _, method, args ->
            if (method.name == "dispatchEvent") dispatched.add(args[0] as Event<*>)
            null
        } as EventDispatcher
        val screen = object : ScreenView(app) {
            override fun getReactEventDispatcher() = dispatcher
        }
        screen.id = 7
        // The screen starts out marked as transitioning, and the listener must clear the flag once
        // the transition ends.
        screen.isTransitioning = true
        val fragment = ScreenStackFragment().apply { this.screen = screen }
        // An EXIT transition, so every progress event is expected to report closing.
        val listener = ScreenTransitionListener(fragment, TaggedDelegate(screen), ViewAnimationHelper.EXIT)
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // An end before any start sends nothing.
        listener.onAnimationEnd(animator)
        listener.onAnimationStart(animator)
        // A repeated start adds no events.
        listener.onAnimationStart(animator)
        listener.onAnimationEnd(animator)
        // A repeated end adds no events.
        listener.onAnimationEnd(animator)

        val sent = dispatched.map {
            when (it) {
                is ViewEvent -> it.eventName
                is TransitionProgressEvent -> "progress ${it.progress} closing=${it.closing} key=${it.getCoalescingKey()}"
                else -> it.toString()
            }
        }
        // Start sends willDisappear and progress 0, end sends disappear and progress 1. The two
        // progress events carry coalescing keys 1 and 2.
        assertEquals(
            listOf("topWillDisappear", "progress 0.0 closing=true key=1", "topDisappear", "progress 1.0 closing=true key=2"),
            sent,
        )
        // Every event is addressed to the screen's id, 7.
        assertTrue(dispatched.all { it.viewTag == 7 })
        assertFalse(screen.isTransitioning)

        // Progress past the end is clamped to the end state.
        TaggedDelegate(screen).dispatchScrollEvent(1.2f, false, false)
        // An input of 1.2 is sent as 1.0.
        assertEquals(1.0f, (dispatched.last() as TransitionProgressEvent).progress)
    }

    @Test
    fun libraryVersionsAreTheDefaultsThenThoseRegistered() {
        val store = TaggedDelegate(0)
        // The default versions come first, in the linked set's insertion order.
        val info = LibraryVersionInfo(linkedSetOf(LibraryVersion("fire-core", "21.0.0"), LibraryVersion("kotlin", "2.1")), store)
        assertEquals("fire-core/21.0.0 kotlin/2.1", info.getLibraryVersionsInfo())
        @Suppress("UNCHECKED_CAST")
        val registered = store.target as HashSet<LibraryVersion>
        registered.add(LibraryVersion("fire-analytics", "22.1"))
        // Adding an equal version again leaves the set unchanged, so it is printed once.
        registered.add(LibraryVersion("fire-analytics", "22.1"))
        assertEquals("fire-core/21.0.0 kotlin/2.1 fire-analytics/22.1", info.getLibraryVersionsInfo())
        // Versions compare by version as well as name.
        assertFalse(LibraryVersion("fire-analytics", "22.1") == LibraryVersion("fire-analytics", "22.2"))
        // A null version is refused at construction.
        assertThrows(NullPointerException::class.java) { LibraryVersion("x", null) }
    }

    @Test
    fun smallRolesKeepTheirRules() {
        val logged = mutableListOf<String>()
        val analytics = TaggedDelegate(object : EventLogger {
            override fun log(origin: String, params: Bundle, name: String) {
                logged.add("$origin $name ${params.getString("k")}")
            }
        }, 0)
        // An event with no name is logged under origin "auto" and name "_err", keeping its
        // parameters.
        analytics.logEvent(null, Bundle().apply { putString("k", "v") }, null)
        // A named event is refused with IllegalStateException, and nothing is logged for it.
        assertThrows(IllegalStateException::class.java) { analytics.logEvent("purchase", Bundle(), null) }
        assertEquals(listOf("auto _err v"), logged)

        // The iterator yields only the regex matches, so the digits between the words are skipped.
        val words = TaggedDelegate(0).newMatcherIterator(Matcher(Regex("[a-z]+")), "ab 12 cd").asSequence().map { (it as MatchResult).value }
        assertEquals(listOf("ab", "cd"), words.toList())

        val frames = TaggedDelegate(10)
        // A null view gives a frame of all zeros.
        assertEquals("{\"x\":0,\"y\":0,\"width\":0,\"height\":0}", frames.getFrameJson(null).toString())
        val view = View(app).apply { layout(0, 0, 30, 40) }
        // The width comes from the view's laid-out bounds, 30 − 0.
        assertEquals(30, frames.getFrameJson(view).getInt("width"))
    }
}
