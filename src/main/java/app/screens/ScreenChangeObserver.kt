/*
 * Acts on a changed screen property only when its old and new values differ. Mode 0 casts both to
 * Boolean and notifies the screen's prevent-native-dismiss observer; any other mode casts to
 * ActivityMode and adds a command to the stack host's roles.
 */
package app.screens

import S8.a
import app.stack.AboveScreenCommand
import app.stack.BelowScreenCommand
import app.stack.StackViewHost
import kotlin.reflect.KProperty

// Mode 0 observes the prevent-native-dismiss flag, mode 1 the activity mode.
class ScreenChangeObserver(val screen: StackScreen, val mode: Int) :
    a(if (mode == 1) ActivityMode.DETACHED else false, 0) {
    override fun i(old: Any?, property: KProperty<*>, new: Any?) {
        when (mode) {
            0 -> {
                if (old as Boolean != new as Boolean)
                    (screen.preventNativeDismissChangeObserver as ViewAnimationHelper?)?.onPreventNativeDismissChanged()
            }

            else -> {
                if (old as ActivityMode != new as ActivityMode) {
                    (screen.stackHost.get() as StackViewHost?)?.let { host ->
                        when (screen.activityMode) {
                            // The branch reads screen.activityMode, not new; nothing is queued
                            // when stackHost.get() yields null.
                            ActivityMode.DETACHED -> host.roles.secondary += BelowScreenCommand(screen)
                            ActivityMode.FOCUSED -> host.roles.primary += AboveScreenCommand(screen)
                        }
                    }
                }
            }
        }
    }
}
