/*
 * Holds a screen's dismiss observer, a weak link to its stack host, and two properties whose
 * writes go through ScreenChangeObserver, indexed 0 and 1.
 */
package app.screens

import java.lang.ref.WeakReference

/**
 * A screen of a native stack. Its prevent-dismiss flag and activity mode are observed
 * (ScreenChangeObserver): a change tells the helper, or queues a command on the stack's host.
 */
class StackScreen {
    var preventNativeDismissChangeObserver: ViewAnimationHelper? = null
    /**
     * Weak, so a screen does not keep its host alive; it starts out empty.
     */
    var stackHost: WeakReference<Any?> = WeakReference(null)

    var preventNativeDismiss: Any? by ScreenChangeObserver(this, 0)
    var activityMode: Any? by ScreenChangeObserver(this, 1)
}
