/*
 * Holds one tab's settings as nine delegated properties, each backed by a TabsScreenObserver with
 * its own index, plus a weak link to the delegate that shows the tab. The companion helpers tell
 * that delegate only when an option string or an icon really changes, and do nothing once the
 * delegate is gone.
 */
package app.tabs

import android.content.Context
import android.graphics.drawable.Drawable
import java.lang.ref.WeakReference

/**
 * One tab's screen: its options, appearance and icons, each a property that tells the tab host of a
 * change (TabsScreenObserver). Icons set by resource name are resolved into the icon properties.
 */
class ViewAnimationHelper(@JvmField val reactContext: Context) {
    /**
     * Weak, so this screen does not keep its delegate alive; it stays empty until something
     * assigns it.
     */
    @JvmField var screenRef: WeakReference<TabScreenDelegate?> = WeakReference(null)

    var tabTitle: Any? by TabsScreenObserver(this, 0)
    var appearance: Any? by TabsScreenObserver(this, 1)
    var badgeValue: Any? by TabsScreenObserver(this, 2)
    var tabBarItemTestID: Any? by TabsScreenObserver(this, 3)
    var tabBarItemAccessibilityLabel: Any? by TabsScreenObserver(this, 4)
    var iconResourceName: Any? by TabsScreenObserver(this, 5)
    var selectedIconResourceName: Any? by TabsScreenObserver(this, 6)
    var icon: Any? by TabsScreenObserver(this, 7)
    var selectedIcon: Any? by TabsScreenObserver(this, 8)

    companion object {
        /** A changed option is shown by the tab host. */
        @JvmStatic
        fun updateTabOptions(owner: ViewAnimationHelper, oldValue: String?, newValue: String?) {
            // Compares by equality, so setting the same text again, or null over null, sends
            // nothing.
            if (oldValue != newValue) owner.screenRef.get()?.onTabScreenChanged(owner)
        }

        @JvmStatic
        fun iconChanged(owner: ViewAnimationHelper, oldValue: Drawable?, newValue: Drawable?) {
            // Compares by identity, so an equal but different Drawable instance still counts as a
            // change.
            if (oldValue !== newValue) owner.screenRef.get()?.onTabScreenChanged(owner)
        }
    }
}
