/*
 * Tests OverlayPresenter in its two forms. One drives a bottom sheet through PresentationState as
 * its dialog flag changes, and counts the dismiss handler's calls. The other exposes dimming and
 * animator as BillingBroadcastHandler receivers; once registered, they turn billing broadcasts
 * into calls on the purchases and user-choice listeners.
 */
package app.billing.override

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.DeveloperProvidedBillingListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.android.billingclient.api.UserChoiceDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dimmer.DimmingManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sheet.PresentationState

/** OverlayPresenter's sheet presentation and its broadcast manager's receivers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OverlayPresenterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aSheetIsShownThenAnimatedAwayAndItsHandlerIsTold() {
        val sheet = FrameLayout(activity)
        val parent = CoordinatorLayout(activity)
        // The sheet sits in a CoordinatorLayout with a BottomSheetBehavior in its layout params,
        // which is where Material's bottom sheet code looks the behavior up.
        parent.addView(sheet, CoordinatorLayout.LayoutParams(100, 100).apply { behavior = BottomSheetBehavior<View>() })
        var dismissed = 0
        // The last argument is the dismiss handler, and dismissed counts its calls.
        val presenter = OverlayPresenter(BottomSheetDialog(activity), sheet, DimmingManager(View(activity))) { dismissed++ }

        presenter.useDialog = true
        presenter.updatePresentation()
        // Idling lets the main looper run whatever presenting posted before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PresentationState.PRESENTED, presenter.state)

        // Without the dialog flag a presented sheet slides out and its dim fades, then it is gone.
        presenter.useDialog = false
        presenter.updatePresentation()
        // Dismissal starts at once but completes only after the animations run.
        assertEquals(PresentationState.DISMISSING, presenter.state)
        // 300 ms of looper time is enough for both the slide and the fade to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(PresentationState.DISMISSED, presenter.state)
        // The handler runs exactly once, when the state reaches DISMISSED.
        assertEquals(1, dismissed)
    }

    @Test
    fun theBroadcastManagersReceiversHandPlaysUpdatesToItsListeners() {
        var purchases: List<Purchase>? = null
        var choice: UserChoiceDetails? = null
        val presenter = OverlayPresenter(
            activity,
            PurchasesUpdatedListener { _: BillingResult, list -> purchases = list },
            UserChoiceBillingListener { choice = it },
            DeveloperProvidedBillingListener { },
            BillingExtras(),
        )
        (presenter.dimming as BillingBroadcastHandler).register(activity)
        (presenter.animator as BillingBroadcastHandler).register(activity)

        // A successful PURCHASES_UPDATED broadcast with one purchase JSON and its matching
        // signature list.
        activity.sendBroadcast(Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", 0)
            .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", arrayListOf("""{"orderId":"GPA.1","purchaseToken":"t"}"""))
            .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", arrayListOf("sig")))
        // An ALTERNATIVE_BILLING broadcast carrying the user's choice as JSON, including its
        // external transaction token.
        activity.sendBroadcast(Intent("com.android.vending.billing.ALTERNATIVE_BILLING").putExtra("RESPONSE_CODE", 0)
            .putExtra("ALTERNATIVE_BILLING_USER_CHOICE_DATA", """{"externalTransactionToken":"ext","products":[]}"""))
        // Broadcasts reach the receivers only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("GPA.1", purchases!!.single().orderId)
        assertEquals("ext", choice!!.externalTransactionToken)
    }
}
