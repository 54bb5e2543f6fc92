/*
 * Exercises HandlerUtils' static helpers and its numbered instances. The ownership check validates
 * its parameters before asking Play Integrity. A JavaScript config map is applied to gesture
 * handlers, billing programs are merged into one choice, and views under a root are found by a
 * path of segments. The ownership test runs the check on a worker while the test thread pumps the
 * main looper.
 */
package app.util4

import android.app.Application
import android.os.Looper
import app.billing.VerificationResult
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.autofill.PathSegment
import app.billing.AppOwnership
import app.billing.BillingFlow
import app.billing.BillingOptions
import app.billing.BillingPresentation
import app.billing.BillingProgram
import app.billing.ProgramRequest
import app.billing.VerdictStatus
import app.billing.VerificationException
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.uimanager.DisplayMetricsHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** HandlerUtils' app ownership check, gesture handler config, billing choice and view paths. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HandlerUtilsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun appOwnershipIsCheckedThroughPlayIntegrityAndItsRefusalsMapToAStatus() {
        val params = AppOwnership(AppOwnership.Params("123", "hash"))
        // Each of these is refused with VerificationException: missing params, an id with a
        // leading zero, and a hash of 501 characters.
        for (bad in listOf(AppOwnership(null), AppOwnership(AppOwnership.Params("0123", "hash")), AppOwnership(AppOwnership.Params("5", "x".repeat(501))))) {
            assertThrows(VerificationException::class.java) { runBlocking { HandlerUtils.verifyAppOwnership(bad, null) } }
        }
        // Without a request there is no context to ask in; with one, Play Integrity answers that
        // the Play Store it needs is not on this machine.
        assertEquals(VerdictStatus.ServiceError, runBlocking { HandlerUtils.verifyAppOwnership(params, null) }.status)
        // This machine has no Play Store: its integrity service can't be bound. The check runs
        // off the main thread, whose looper delivers Play Integrity's answer.
        shadowOf(app).declareActionUnbindable("com.google.android.play.core.expressintegrityservice.BIND_EXPRESS_INTEGRITY_SERVICE")
        // A single-thread executor runs the blocking check, which leaves the test thread free to
        // idle the main looper.
        val check = Executors.newSingleThreadExecutor().submit<VerificationResult> {
            runBlocking { HandlerUtils.verifyAppOwnership(params, ProgramRequest(BridgeReactContext(app))) }
        }
        // The main looper is idled every 10 ms for up to 20 seconds. The final get allows one more
        // second and throws a timeout if the check never finished.
        val deadline = System.currentTimeMillis() + 20_000
        while (!check.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(VerdictStatus.Unsupported, check.get(1, TimeUnit.SECONDS).status)
    }

    @Test
    fun aPansOffsetsMakeItsDistanceUnreachableUnlessItIsGiven() {
        // React Native's display metrics are set up before applying any config that carries
        // distances such as hitSlop.
        DisplayMetricsHolder.initDisplayMetricsIfNotInitialized(app)
        val pan = PanHandler(1)
        // An activeOffsetXStart with no minDist is expected to leave minDist at Float.MAX_VALUE,
        // so moving a distance alone never activates the pan.
        HandlerUtils(5).applyConfig(pan, JavaOnlyMap.of("activeOffsetXStart", 10.0, "hitSlop", 4.0, "enabled", false))
        assertEquals(Float.MAX_VALUE, pan.minDist)
        assertEquals(false, pan.isEnabled)
        // A single hitSlop number is expected to fill matching sides, so index 0 equals index 3,
        // while index 4 stays NaN.
        val slop = pan.hitSlop!!
        assertEquals(slop[0], slop[3])
        assertTrue(slop[4].isNaN())

        val given = PanHandler(2)
        // With minDist given explicitly, its 0 wins over what the offset would otherwise impose.
        HandlerUtils(5).applyConfig(given, JavaOnlyMap.of("activeOffsetXStart", 10.0, "minDist", 0.0))
        assertEquals(0f, given.minDist)
        // An instance built with 8 is expected to wrap a TapHandler in a SimpleHandlerAdapter.
        assertTrue(HandlerUtils(8).createHandler(TapHandler(3)) is app.events.SimpleHandlerAdapter)
    }

    @Test
    fun theBillingChoiceMergesProgramsAndShowsItsOwnPresentationOnlyForBillingChoice() {
        // The requested BillingChoice joins the enabled programs and Unspecified is dropped. An
        // Unspecified presentation becomes GoogleRendered, and the flow is UserChoice.
        val choice = HandlerUtils.resolveBillingChoice(
            setOf(BillingProgram.UserChoiceBilling, BillingProgram.Unspecified),
            BillingOptions(BillingProgram.BillingChoice, BillingPresentation.Unspecified),
        )
        assertEquals(BillingFlow.UserChoice, choice.flow)
        assertEquals(setOf(BillingProgram.UserChoiceBilling, BillingProgram.BillingChoice), choice.programs)
        assertEquals(BillingPresentation.GoogleRendered, choice.presentation)
        // No programs and no options give the standard flow.
        assertEquals(BillingFlow.Standard, HandlerUtils.resolveBillingChoice(emptySet(), null).flow)
    }

    @Test
    fun aPathFindsTheViewsWhoseClassPositionAndTextMatch() {
        val root = FrameLayout(app)
        val label = TextView(app).apply { text = "Buy" }
        val button = Button(app).apply { text = "Buy" }
        root.addView(label)
        root.addView(button)
        // The label and the button both read "Buy", but only the Button matches the second
        // segment's class. Starting from "0", the root adds ".0" and the button, as child 1, adds
        // ".1", giving "0.0.1".
        val path = listOf(PathSegment("android.widget.FrameLayout"), PathSegment("android.widget.Button", 1, 2, text = "Buy"))
        val matches = HandlerUtils.findViewsByPath(root, path, 0, 0, "0")
        assertEquals(listOf(button), matches.map { it.view })
        assertEquals("0.0.1", matches.single().path)
    }
}
