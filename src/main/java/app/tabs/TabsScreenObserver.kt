/*
 * Responds after a watched tab property changes, with kind choosing the reaction. String options
 * go to ViewAnimationHelper.updateTabOptions, icon names become drawables, and drawables go to
 * iconChanged. A new screen makes the owning tab tree schedule a state update, but only when this
 * owner's tab is the selected one.
 */
package app.tabs

import delegates.ObservableDelegate
import properties.PropertyRef
import app.source.resolveDrawable
import tabhost.TabTree
import tabhost.TabTreeTask
import tabscreen.TabScreen

import android.graphics.drawable.Drawable

/**
 * kind is fixed for the object's life. Any value other than 0 to 7 shares the final branch, which
 * behaves like kind 7.
 */
class TabsScreenObserver(
    @JvmField val owner: ViewAnimationHelper,
    @JvmField val kind: Int,
) : ObservableDelegate(null, 0) {

    override fun afterChange(oldValue: Any?, kProperty: PropertyRef, newValue: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0, 2, 3 and 4 forward the change even when the old and new text are equal.
                // Any comparison is left to updateTabOptions.
                val new = newValue as String?
                val old = oldValue as String?
                ViewAnimationHelper.updateTabOptions(owner, old, new)
            }
            1 -> {
                val newScreen = newValue as TabScreen?
                if ((oldValue as TabScreen?) != newScreen) {
                    val screen = owner
                    val delegate = screen.screenRef.get() as TabScreenDelegate?
                    if (delegate != null) {
                        val tree = delegate as TabTree
                        // Only the tree's selected tab matters. Its screen is compared by
                        // reference with this owner, and the tree must be attached to a window
                        // before a task is posted.
                        if (tree.isAttachedToWindow && tree.selectedTab.screen === screen) {
                            // The pending flag is set before the task is posted, so the flag is
                            // already set when TabTreeTask runs on the view's queue.
                            tree.updateState.isPending = true
                            tree.post(TabTreeTask(tree, 0))
                        }
                    }
                }
            }
            2 -> {
                val new = newValue as String?
                val old = oldValue as String?
                ViewAnimationHelper.updateTabOptions(owner, old, new)
            }
            3 -> {
                val new = newValue as String?
                val old = oldValue as String?
                ViewAnimationHelper.updateTabOptions(owner, old, new)
            }
            4 -> {
                val new = newValue as String?
                val old = oldValue as String?
                ViewAnimationHelper.updateTabOptions(owner, old, new)
            }
            5 -> {
                val new = newValue as String?
                if (new != (oldValue as String?)) {
                    // Resolves the drawable only when the name actually changed. A null name is
                    // passed on to resolveDrawable as is.
                    owner.icon = resolveDrawable(owner.reactContext, new)
                }
            }
            6 -> {
                val new = newValue as String?
                if (new != (oldValue as String?)) {
                    owner.selectedIcon = resolveDrawable(owner.reactContext, new)
                }
            }
            7 -> {
                val new = newValue as Drawable?
                val old = oldValue as Drawable?
                ViewAnimationHelper.iconChanged(owner, old, new)
            }
            else -> {
                val new = newValue as Drawable?
                val old = oldValue as Drawable?
                ViewAnimationHelper.iconChanged(owner, old, new)
            }
        }
    }
}
