/*
 * Routes a window insets callback to one of several targets, choosing the handling by the kind
 * given at construction. Each branch casts target to the type its kind expects, so a mismatched
 * pair throws ClassCastException on the first callback. Kind 0 reports the host view's insets and
 * consumes them; the others pass the insets on or return what their target returns.
 */
package app.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.facebook.react.bridge.WritableNativeMap
import com.swmansion.reanimated.keyboard.WindowsInsetsManager
import com.swmansion.rnscreens.ScreenStackFragment
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.vungle.ads.internal.ui.l
import insetshandler.InsetsHandler
import systembars.SystemBarInsets
import units.MathUtils

// Insets listener shared by several targets; kind selects how the target handles the insets.
class WindowInsetsDispatcher(
    val target: Any,
    val kind: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat =
        when (kind) {
            0 -> {
                // InsetsHostView path: report the insets through the state wrapper, or on the
                // native modules thread when there is none, and consume them.
                val hostView = target as InsetsHostView
                // Each side is passed through MathUtils.toDp before being stored in the map below.
                val safeAreaInsets = insets.getInsets(647)
                val stateWrapper = hostView.stateWrapper
                // With a state wrapper the update happens on the calling thread; without one, the
                // raw pixel insets are handed to the native modules queue thread.
                if (stateWrapper != null) {
                    val update = WritableNativeMap()
                    update.putDouble("left", MathUtils.toDp(safeAreaInsets.left))
                    update.putDouble("top", MathUtils.toDp(safeAreaInsets.top))
                    update.putDouble("bottom", MathUtils.toDp(safeAreaInsets.bottom))
                    update.putDouble("right", MathUtils.toDp(safeAreaInsets.right))
                    stateWrapper.updateState(update)
                } else {
                    val reactContext = hostView.reactContext
                    reactContext.runOnNativeModulesQueueThread(
                        InsetsPaddingRunnable(hostView, safeAreaInsets, reactContext),
                    )
                }
                // Returning CONSUMED means this view's children receive no insets from this
                // dispatch.
                WindowInsetsCompat.CONSUMED
            }
            1 -> {
                // Reanimated WindowsInsetsManager.
                WindowsInsetsManager.b(target as WindowsInsetsManager, v, insets)
            }
            2 -> {
                // Unity Ads AndroidWebViewContainer.
                AndroidWebViewContainer.b(target as AndroidWebViewContainer, v, insets)
            }
            3 -> {
                (target as InsetsHandler).handleInsets(insets)
                // Kinds 3 and 4 return the original insets, so children still receive them.
                insets
            }
            4 -> {
                // react-native-screens → ScreenStackFragment.q.
                (target as ScreenStackFragment).q(insets)
                insets
            }
            5 -> {
                // com.vungle.ads l.a.
                l.a(target as l, v, insets)
            }
            else -> {
                // Reached by any kind outside 0 to 5, negative ones included; only top and bottom
                // are copied, and update() runs after both are set.
                val listener = target as SystemBarInsets
                listener.topInset = insets.getInsets(647).top
                listener.bottomInset = insets.getInsets(647).bottom
                listener.update()
                insets
            }
        }
}
