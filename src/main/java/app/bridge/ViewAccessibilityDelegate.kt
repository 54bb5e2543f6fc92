/*
 * Adjusts accessibility output for a host view according to mode, each time after the default
 * initialisation. Mode 1 sets a class name computed by U_2.l from a React tag, on events and on
 * node info. Modes 0 and 3 call F(false) and B(false), and mode 2 and every other value call
 * s(null).
 */
package app.bridge

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.facebook.react.R
import com.facebook.react.uimanager.U_2
import com.facebook.react.uimanager.r_2

/**
 * Accessibility delegate whose adjustments to events and node info depend on [mode].
 */
class ViewAccessibilityDelegate(@JvmField val mode: Int) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityEvent(
        host: View,
        event: AccessibilityEvent
    ) {
        // Only mode 1 changes events; all other modes keep the default behaviour.
        when (mode) {
            1 -> {
                super.onInitializeAccessibilityEvent(host, event)
                val tag = host.getTag(R.id.react_test_id)
                // Used only when the test-id tag is an r_2; a missing or different tag leaves the
                // default class name.
                if (tag is r_2) {
                    r_2.a_4.javaClass
                    event.setClassName(U_2.l(tag))
                }
            }

            else -> super.onInitializeAccessibilityEvent(host, event)
        }
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        when (mode) {
            // Each branch runs the default initialisation first, so its change overrides what
            // super set.
            0 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.F(false)
            }

            1 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)

                r_2.a_4.javaClass
                val tag = U_2.e(host)
                // With no tag found, the class name stays as super set it.
                if (tag != null) {
                    info.q(U_2.l(tag))
                }
            }

            2 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.s(null)
            }

            3 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.B(false)
            }

            else -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.s(null)
            }
        }
    }
}
