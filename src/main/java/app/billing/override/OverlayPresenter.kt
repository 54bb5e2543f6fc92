/*
 * Runs one of two unrelated flows over shared untyped slots: a bottom-sheet show-and-dismiss
 * sequence, or the assembly of an ad overlay launch. updatePresentation moves the state slot
 * between PresentationState values. It either shows the dialog when useDialog is set, or slides
 * the container down while fading the dim view over 250 ms, keeping that AnimatorSet in animator
 * so the next call can check and cancel it. f reads the ad-side slots, settles an orientation,
 * packs everything into an AdOverlayInfoParcel and passes it with the context to zzn.zza.
 */
package app.billing.override

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import callbacks.NativeDismissHandler
import com.android.billingclient.api.DeveloperProvidedBillingListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.ads.internal.overlay.zzn
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.client.zzy
import com.google.android.gms.ads.internal.zzl
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.internal.ads.Bp
import com.google.android.gms.internal.ads.Ct
import com.google.android.gms.internal.ads.Ig
import com.google.android.gms.internal.ads.In
import com.google.android.gms.internal.ads.Mv
import com.google.android.gms.internal.ads.ck
import com.google.android.gms.internal.ads.qt
import com.google.android.gms.internal.ads.sl
import com.google.android.gms.internal.ads.ta
import com.google.android.gms.internal.ads.ut
import com.google.android.gms.internal.ads.vl
import com.google.android.gms.internal.ads.xh
import com.google.android.gms.internal.ads.zf
import com.google.android.gms.internal.ads.zi
import com.google.android.gms.internal.play_billing.H_2
import com.google.android.gms.internal.play_billing.z
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dimmer.DimmingManager
import app.value.ValueHolder
import layout.SheetLayoutController
import java.util.HashMap
import java.util.HashSet
import java.util.WeakHashMap
import sheet.DimUpdateListener
import sheet.DismissAnimationListener
import sheet.PresentationState
import com.google.android.material.bottomsheet.BottomSheetDialog
import sheet.ShowListener

/**
 * Each constructor fills the same untyped fields with different types. updatePresentation casts as
 * the BottomSheetDialog constructor stores them, and f casts as the VersionInfoParcel constructor stores
 * them.
 */
class OverlayPresenter : vl {

    constructor() {
        dialog = HashMap<Any, Any>()
        container = HashMap<Any, Any>()
        dimmingManager = HashMap<Any, Any>()
        dismissCallback = HashSet<Any>()
        state = HashSet<Any>()
        dimming = HashSet<Any>()
        animator = HashMap<Any, Any>()
        helper = WeakHashMap<Any, Any>()
    }

    /**
     * The only constructor that sets useDialog, which f then uses to decide whether the ta slot is
     * read at all.
     */
    constructor(versionInfo: VersionInfoParcel, c: zf, d: qt, e: Ig, f: Ct, a1: Boolean, g: ta, h: Bp?, i: In) {
        dialog = versionInfo
        container = c
        dimmingManager = d
        dismissCallback = e
        state = f
        useDialog = a1
        dimming = g
        animator = h
        helper = i
    }

    constructor(
        b: android.content.Context,
        c: PurchasesUpdatedListener,
        d: UserChoiceBillingListener,
        e: DeveloperProvidedBillingListener,
        f: BillingExtras
    ) {
        val staticValue = z.c
        helper = H_2.j
        dialog = b
        container = c
        dimmingManager = d
        dismissCallback = e
        state = f
        // dimming and animator each get a BillingBroadcastHandler tied to this, told apart only by
        // the boolean argument.
        dimming = BillingBroadcastHandler(this, true)
        animator = BillingBroadcastHandler(this, false)
    }

    /**
     * useDialog is not set here, so it stays false unless a caller sets it later. state starts at
     * DISMISSED, and dimming wraps dimmingManager in a ValueHolder that the dismiss animation's
     * DimUpdateListener is given.
     */
    constructor(dialog: BottomSheetDialog, c: FrameLayout?, dimmingManager: DimmingManager, onNativeDismiss: NativeDismissHandler) {
        this.dialog = dialog
        container = c
        this.dimmingManager = dimmingManager
        dismissCallback = onNativeDismiss
        state = PresentationState.DISMISSED
        val holder = ValueHolder()
        holder.value = dimmingManager
        dimming = holder
        val doLayout = com.unity3d.ads.core.data.model.a(this, 12)
        helper = SheetLayoutController(dialog, dimmingManager, doLayout)
    }

    /**
     * With useDialog true, a call acts only from DISMISSED: it moves to PRESENTING and attaches a
     * ShowListener before show(). With useDialog false, a call acts only from PRESENTED.
     */
    fun updatePresentation() {
        val dialog = dialog as BottomSheetDialog
        if (useDialog) {
            if (state === PresentationState.DISMISSED) {
                state = PresentationState.PRESENTING
                dialog.setOnShowListener(ShowListener(this))
                dialog.show()
                return
            }
        } else {
            val view = container as View?
            if (state === PresentationState.PRESENTED) {
                // DISMISSING is also kept in a local, so the check after dismiss() can tell
                // whether the state changed in the meantime.
                val dismissingState = PresentationState.DISMISSING.also { state = it }
                // 5 is the hidden bottom sheet state
                if (view != null && BottomSheetBehavior.from(view).state != 5) {
                    // isRunning is read before cancel(), because a cancelled set no longer reports
                    // running. If a set was running, the new animation starts from the current
                    // translation and dim alpha; otherwise it starts from 0 and 0.3.
                    val setVisibility = animator as AnimatorSet?
                    val isRunning = setVisibility != null && setVisibility.isRunning
                    val cancelAnimation = animator as AnimatorSet?
                    cancelAnimation?.cancel()
                    val dimming = dimming as ValueHolder
                    val viewModel = dimming.value as DimmingManager
                    val consumePurchase = if (isRunning) view.translationY else 0.0f
                    val acceptPopularItem = if (isRunning) viewModel.dimView.alpha else 0.3f
                    // Example: a 600-pixel container that is not mid-animation slides from 0 to
                    // 600 while the dim alpha goes from 0.3 to 0, both over 250 ms.
                    val hideFrame = ValueAnimator.ofFloat(consumePurchase, view.height.toFloat())
                    hideFrame.addUpdateListener(com.mbridge.msdk.config.component.animation.j(view, 2))
                    val spitBilling = ValueAnimator.ofFloat(acceptPopularItem, 0.0f)
                    spitBilling.addUpdateListener(DimUpdateListener(dimming, 1))
                    val queryPurchases = AnimatorSet()
                    queryPurchases.playTogether(hideFrame, spitBilling)
                    queryPurchases.duration = 250L
                    queryPurchases.addListener(DismissAnimationListener(this, queryPurchases, 1))
                    queryPurchases.start()
                    animator = queryPurchases
                    return
                }
                // Reached when the container is null or its sheet is already hidden, so dismissal
                // happens at once with no animation.
                dialog.dismiss()
                if (state === dismissingState) {
                    // Only if nothing changed the state during dismiss() does it move to DISMISSED
                    // and run once more against the new state.
                    state = PresentationState.DISMISSED
                    updatePresentation()
                }
            }
        }
    }

    /**
     * adView.n0(true) runs before any value is read. Without useDialog, isEnabled is true,
     * storedFlag is false and storedValue is 0.0f, and the ta slot is not read for them.
     */
    override fun f(showImmediately: Boolean, context: Context, listener: ck?) {
        val adRequest = state as Ct
        val settings = dimming as ta
        val adInfo = dimmingManager as qt
        val component = Mv.o0(container as zf) as zi
        val adView = dismissCallback as Ig
        adView.n0(true)
        val isEnabled = if (useDialog) (settings.a(true)) else true
        val storedFlag = if (useDialog) synchronized(settings) { settings.b } else false
        val storedValue = if (useDialog) synchronized(settings) { settings.c } else 0.0f
        val overlayFlag = adInfo.O
        val overlayParams = zzl(isEnabled, true, storedFlag, storedValue, -1, showImmediately, overlayFlag, false)
        listener?.zzf()
        zzv.zzj()
        val creator = AdOverlayInfoParcel.CREATOR
        val adListener = (component as xh).D.zzb() as sl
        val overlayView = dismissCallback as Ig
        var orientation = adInfo.Q
        // An orientation of -1 in adInfo.Q is replaced from the request targeting: 1 becomes 7 and
        // 2 becomes 6. Any other value, or missing targeting, passes an error text to zzo.zze and
        // leaves -1, since Q had to be -1 to enter this branch.
        if (orientation == -1) {
            val targetingInfo: zzy? = adRequest.j
            if (targetingInfo != null) {
                val requestedOrientation = targetingInfo.zza
                if (requestedOrientation == 1) {
                    orientation = 7
                } else if (requestedOrientation == 2) {
                    orientation = 6
                } else {
                    zzo.zze("Error setting app open orientation; no targeting orientation available.")
                    orientation = adInfo.Q
                }
            } else {
                zzo.zze("Error setting app open orientation; no targeting orientation available.")
                orientation = adInfo.Q
            }
        }
        val versionInfo = dialog as VersionInfoParcel
        val infoString = adInfo.B
        val pair: ut = adInfo.s
        val pairSecond = pair.b
        val pairFirst = pair.a
        // animator reaches the parcel only when adInfo.b() is true; otherwise null is passed.
        val bp = if (adInfo.b()) animator as Bp? else null
        val requestString = adRequest.f
        val viewString = adView.zzr()
        zzn.zza(
            context,
            AdOverlayInfoParcel(null, adListener, null, overlayView, orientation, versionInfo, infoString, overlayParams, pairSecond, pairFirst, requestString, listener, bp, viewString),
            true,
            helper as In
        )
    }

    var useDialog: Boolean = false
    /**
     * The BottomSheetDialog constructor fills these slots in declaration order with the dialog, an
     * optional FrameLayout, a DimmingManager, a NativeDismissHandler, a PresentationState, a
     * ValueHolder and a SheetLayoutController, and leaves animator null.
     */
    val dialog: Any?
    val container: Any?
    val dimmingManager: Any?
    val dismissCallback: Any?
    var state: Any?
    val dimming: Any?
    var animator: Any? = null
    var helper: Any?
}
