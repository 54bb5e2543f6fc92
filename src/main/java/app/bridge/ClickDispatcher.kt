// React Native's perf monitor overlay is internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.bridge

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import app.util.HiddenMembers
import com.facebook.FacebookButtonBase
import com.facebook.FacebookSdk
import com.facebook.appevents.InternalAppEventsLogger
import com.facebook.internal.WebDialog
import com.facebook.react.devsupport.perfmonitor.PerfMonitorOverlayView
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.swmansion.rnscreens.ScreenStackFragment
import com.vungle.ads.NativeAd
import com.vungle.ads.internal.embeddedbrowser.EmbeddedBrowserActivity
import app.crash.CrashReporter
import screens.ForwardingClickView
import screens.ScreenContainerItem
import screens.ScreenHeaderItem
import screens.ScreenView

// Routes a click to the handler selected by kind.
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    /**
     * Each kind expects a specific target type, and a wrong pairing fails with ClassCastException;
     * any kind not matched below, including a negative one, is treated as a ScreenView.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 does nothing when there is no editText; otherwise it clears the text and then
            // refreshes the icon so the icon matches the now empty field.
            0 -> (target as SearchTextField).let { v ->
                v.editText?.let { it.text?.clear(); v.refreshIconState() }
            }

            1 -> (target as SheetController).handleClick()
            2 -> (target as PasswordToggleField).let { v ->
                v.editText?.let {
                    // The cursor end is captured before the transformation method changes and is
                    // restored afterwards, so toggling visibility keeps the cursor in place.
                    val selection = it.selectionEnd
                    // A field masked by PasswordTransformationMethod is revealed by removing the
                    // method; any other state, including no method or a different one, gets the
                    // shared masking instance.
                    if (v.editText.transformationMethod is PasswordTransformationMethod)
                        v.editText.transformationMethod = null
                    else
                        v.editText.transformationMethod = PasswordTransformationMethod.getInstance()

                    // selectionEnd is -1 when the text has no selection, so restoring is skipped
                    // in that case.
                    if (selection >= 0) v.editText.setSelection(selection)
                    v.refreshIconState()
                }
            }

            // Kinds 3 to 13 pass the target and the clicked view, which may be null, to a static
            // handler on the target's own class.
            3 -> ComponentButton.a(target as ComponentButton, view)
            4 -> ComponentFrameLayout.a(target as ComponentFrameLayout, view)
            5 -> ComponentGridView.a(target as ComponentGridView, view)
            6 -> ComponentHorizontalScrollView.a(target as ComponentHorizontalScrollView, view)
            7 -> ComponentInduceClickView.a(target as ComponentInduceClickView, view)
            8 -> ComponentLinearLayout.a(target as ComponentLinearLayout, view)
            9 -> ComponentListView.a(target as ComponentListView, view)
            10 -> ComponentRelativeLayout.a(target as ComponentRelativeLayout, view)
            11 -> ComponentScrollView.a(target as ComponentScrollView, view)
            12 -> ComponentTextView.a(target as ComponentTextView, view)
            13 -> ComponentWebView.a(target as ComponentWebView, view)
            // The private lambda is looked up through HiddenMembers by its exact name string, so
            // that string has to match the member in ReactViewManager for the call to resolve.
            14 -> HiddenMembers.call(ReactViewManager::class.java, "setFocusable\$lambda\$3", target as ReactViewGroup, view)
            15 -> EmbeddedBrowserActivity.a(target as EmbeddedBrowserActivity, view)
            16 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            // Kind 17 repeats the button's own click handling: it logs the tap event and then
            // forwards the click to one listener, with CrashReporter guarding both steps.
            17 -> (target as FacebookButtonBase).let { loginButton ->
                if (!CrashReporter.isCrashing(FacebookButtonBase::class.java)) {
                    try {
                        val context = loginButton.context
                        // The instance check gates only the logging; forwarding below still runs
                        // when this instance is flagged.
                        if (!CrashReporter.isCrashing(loginButton)) {
                            try {
                                val logger = InternalAppEventsLogger(context, null)
                                // The event name is read through HiddenMembers and may be null; it
                                // is passed to the logger as it is.
                                val eventName = HiddenMembers.get(FacebookButtonBase::class.java, loginButton, "analyticsButtonTappedEventName") as String?
                                // The event is logged only when the SDK logs app events on its own. A logging failure
                                // is reported against the instance and does not skip the
                                // forwarding below.
                                if (FacebookSdk.getAutoLogAppEventsEnabled()) logger.logEventImplicitly(eventName, null as android.os.Bundle?)
                            } catch (e: Throwable) {
                                CrashReporter.report(loginButton, e)
                            }
                        }
                        // The internal listener takes precedence over the external one. Only one of the
                        // two listeners ever receives the click.
                        val l = HiddenMembers.get(FacebookButtonBase::class.java, loginButton, "internalOnClickListener") as View.OnClickListener?
                        if (l != null) l.onClick(view)
                        else (HiddenMembers.get(FacebookButtonBase::class.java, loginButton, "externalOnClickListener") as View.OnClickListener?)?.onClick(view)
                    } catch (e: Throwable) {
                        // Failures outside the logging block, such as in forwarding, are reported
                        // against the class, which is what the check on entry tests.
                        CrashReporter.report(FacebookButtonBase::class.java, e)
                    }
                }
            }

            18 -> (target as WebDialog).cancel()
            19 -> (target as com.facebook.login.k).n()
            // As with kind 14, the lambda is called by its exact name string.
            20 -> HiddenMembers.call(PerfMonitorOverlayView::class.java, "createToolbarDialog\$lambda\$8", target as PerfMonitorOverlayView, view)
            21 -> {
                (target as com.google.android.material.datepicker.n_2).l()
                // l() is expected to throw; returning normally fails here
                throw NullPointerException()
            }
            // Kinds 22 to 25 forward the target and view to static helpers, as kinds 3 to 13 do.
            22 -> MoreOfferContainerView.c(target as MoreOfferContainerView, view)
            23 -> SoundImageView.a(target as SoundImageView, view)
            24 -> com.mbridge.msdk.config.dynamic.utils.image.c_2.b(target as ComponentImageView, view)
            25 -> NativeAd.a(target as NativeAd, view)
            26 -> (target as ForwardingClickView).let { clickView ->
                clickView.clickListener?.onClick(view)
                // The optional listener runs first, and clickHandler is notified afterwards even
                // when no listener is set.
                clickView.clickHandler.onClicked()
            }

            27 -> ScreenHeaderItem.handleClick(target as ScreenHeaderItem)
            28 -> ScreenContainerItem.handleClick(target as ScreenContainerItem)

            else -> (target as ScreenView).let {
                // The click acts on the fragment only when the screen closes on outside touch, and
                // the fragment must then be a ScreenStackFragment or the cast fails.
                if (it.sheetClosesOnTouchOutside)
                    (it.fragment as ScreenStackFragment).p()
            }
        }
    }
}
